// Stand-in for AllenVersionChecker v2 (com.allenliu.versionchecklib), written for this project.
package com.allenliu.versionchecklib.core.http;

import java.util.LinkedHashMap;

/**
 * Headers sent with the version request, by name.
 */
public class HttpHeaders extends LinkedHashMap<String, String> {
    private static final long serialVersionUID = 1L;
}
