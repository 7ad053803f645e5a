/* Stand-in for the chat SDK com.example.weblibrary (not served here; its service is not rebuilt):
 * told how a visitor's login went. */
package com.example.weblibrary.CallBack;

public interface LoginCallback {
    void onLoadFinish();

    void onLoginError(String errorMessage);

    void onLoginSuccess(String visitorID);
}
