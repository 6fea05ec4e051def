package com.zenviren.pyrusservicedesk._ref.whitetea.instance_keeper
