/* Stand-in for the chat SDK com.example.weblibrary (not served here; its service is not rebuilt):
 * a message of the app's own to open the chat with; the app hands none. */
package com.example.weblibrary.Bean;

public class WebProphetMessage {
}
