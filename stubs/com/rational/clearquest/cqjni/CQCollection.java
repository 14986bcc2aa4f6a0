/* Stand-in for the record-database client library's collection base (Count, 0-based Item); internal. */
package com.rational.clearquest.cqjni;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a list whose 0-based get throws outside its range.
 */
public class CQCollection extends CQHandle {

    final List items;

    CQCollection() {
        this(new ArrayList());
    }

    CQCollection(List items) {
        this.items = items;
    }

    public int Count() throws CQException {
        return items.size();
    }

    Object get(long index) throws CQException {
        if (index < 0 || index >= items.size()) {
            throw new CQException("Index " + index + " is out of range (0.." + (items.size() - 1) + ").");
        }
        return items.get((int) index);
    }
}
