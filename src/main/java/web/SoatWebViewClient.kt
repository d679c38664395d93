package web

import android.webkit.WebViewClient

/**
 * WebViewClient of the SOAT screen. Having a client set is what keeps the insurer's links inside
 * the screen's WebView (without one, a link is handed to an outside browser); the default
 * behaviour of WebViewClient is all the screen asks for.
 */
class SoatWebViewClient : WebViewClient()
