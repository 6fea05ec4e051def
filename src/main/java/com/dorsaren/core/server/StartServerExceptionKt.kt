package com.dorsaren.core.server
