// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), written for this project.
package com.tencent.mm.opensdk.constants;

/**
 * The kinds of request and answer.
 */
public interface ConstantsAPI {
    int COMMAND_PAY_BY_WX = 5;
}
