// Stand-in for the runtime: header names and values, names matched without regard to case.
package aws.smithy.kotlin.runtime.http

import java.util.TreeMap

public class Headers : TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER) {
    /** Sets the header only when it has no value yet. */
    public fun setMissing(name: String, value: String) {
        putIfAbsent(name, value)
    }
}
