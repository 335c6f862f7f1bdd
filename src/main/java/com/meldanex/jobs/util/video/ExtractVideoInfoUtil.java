package com.meldanex.jobs.util.video;

/**
 * Placeholder type for reading video information; the certificate screen only declares a field of it.
 */
public class ExtractVideoInfoUtil {
}
