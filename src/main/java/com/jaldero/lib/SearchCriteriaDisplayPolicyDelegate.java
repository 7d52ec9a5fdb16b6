/*
 * Callback that a display policy calls after it stores a new selection in its criterion.
 */
package com.jaldero.lib;

public interface SearchCriteriaDisplayPolicyDelegate {
    void didChangeCriteria();
}
