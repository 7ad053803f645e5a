/* Stand-in for the chat SDK com.example.weblibrary (not served here; its service is not rebuilt):
 * told when the chat screen is closed. */
package com.example.weblibrary.CallBack;

public interface ChatActivityCallback {
    void onChatActivityFinished();
}
