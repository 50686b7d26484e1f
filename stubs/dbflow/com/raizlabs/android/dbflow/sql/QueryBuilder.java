// Stand-in for DBFlow 3.x's QueryBuilder (com.raizlabs.android.dbflow.sql): SQL text plus the values bound to its
// "?" placeholders, in order.
package com.raizlabs.android.dbflow.sql;

import java.util.ArrayList;
import java.util.List;

public class QueryBuilder {
    private final StringBuilder query = new StringBuilder();
    private final List<String> args = new ArrayList<>();

    public QueryBuilder append(Object text) {
        query.append(text);
        return this;
    }

    /** Appends a "?" bound to the value. */
    public QueryBuilder appendArgument(Object value) {
        query.append('?');
        args.add(String.valueOf(value));
        return this;
    }

    public String getQuery() {
        return query.toString();
    }

    public String[] getArgs() {
        return args.toArray(new String[0]);
    }

    /** `name` unless already quoted. */
    public static String quoteIfNeeded(String name) {
        return name.startsWith("`") && name.endsWith("`") ? name : "`" + name + "`";
    }

    @Override
    public String toString() {
        return getQuery();
    }
}
