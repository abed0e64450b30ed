package com.selvovel

/** The status handle that requests report to, under the name the find-car presenters use. */
typealias IStatusHandle = HttpError
