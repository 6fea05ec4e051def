package com.zenviren.pyrusservicedesk._ref.utils
