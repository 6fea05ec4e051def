package com.dorsaren.core.webview.handlers
