package com.talratro.common.userdatasync
