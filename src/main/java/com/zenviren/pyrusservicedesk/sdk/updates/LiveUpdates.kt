package com.zenviren.pyrusservicedesk.sdk.updates
