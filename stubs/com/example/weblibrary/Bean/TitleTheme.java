/* Stand-in for the chat SDK com.example.weblibrary (not served here; its service is not rebuilt):
 * the theme of the chat screen's title bar. */
package com.example.weblibrary.Bean;

public enum TitleTheme {
    black
}
