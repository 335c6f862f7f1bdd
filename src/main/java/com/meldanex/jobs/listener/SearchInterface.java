/*
 * Callback with one method that receives the search text as a string.
 */
package com.meldanex.jobs.listener;

public interface SearchInterface {
    void onSearch(String info);
}
