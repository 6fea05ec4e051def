package androidx.compose.foundation.layout
