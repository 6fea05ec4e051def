package com.zenviren.pyrusservicedesk._ref.whitetea.utils
