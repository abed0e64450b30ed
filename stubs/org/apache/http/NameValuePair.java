// Stand-in for Apache HttpCore's NameValuePair (not in android-all 35, not served): a name/value pair.
package org.apache.http;

public interface NameValuePair {
    String getName();

    String getValue();
}
