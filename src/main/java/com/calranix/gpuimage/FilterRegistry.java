/*
 * A single process-wide instance holds a fixed list of five named colour matrices, built once in
 * the constructor. Lookup by id or by name falls back to entry 0, the identity matrix, when the id
 * or name is unknown.
 */
package com.calranix.gpuimage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The colour filters a 3D view offers, by index (the filter id) or by name. Unknown ids and names
 * give the original picture.
 */
public class FilterRegistry {

    /**
     * One filter: its name and its 4x5 colour matrix (row-major).
     */
    public static class FilterDef {
        public final String name;
        /**
         * 20 floats in four rows of five. Each output channel is its row's weights times R, G, B
         * and A, plus the fifth value as an offset.
         */
        public final float[] matrix;

        FilterDef(String name, float[] matrix) {
            this.name = name;
            this.matrix = matrix;
        }
    }

    /**
     * Created eagerly at class load, so getInstance needs no locking.
     */
    private static final FilterRegistry INSTANCE = new FilterRegistry();

    /**
     * The list index is the filter id, and both fallbacks read index 0, so "original" must stay
     * first.
     */
    private final List<FilterDef> filters = new ArrayList<>();

    private FilterRegistry() {
        filters.add(new FilterDef("original", new float[]{
                1, 0, 0, 0, 0,
                0, 1, 0, 0, 0,
                0, 0, 1, 0, 0,
                0, 0, 0, 1, 0}));
        // Each of R, G and B becomes the same weighted sum: pure red 255 gives 0.299 × 255 ≈ 76 in
        // all three channels.
        filters.add(new FilterDef("grey", new float[]{
                0.299f, 0.587f, 0.114f, 0, 0,
                0.299f, 0.587f, 0.114f, 0, 0,
                0.299f, 0.587f, 0.114f, 0, 0,
                0, 0, 0, 1, 0}));
        // Red is scaled by 1.1 and raised by 10, and blue is scaled by 0.85: red 200 becomes 230.
        filters.add(new FilterDef("warm", new float[]{
                1.1f, 0, 0, 0, 10,
                0, 1.0f, 0, 0, 0,
                0, 0, 0.85f, 0, 0,
                0, 0, 0, 1, 0}));
        filters.add(new FilterDef("cool", new float[]{
                0.9f, 0, 0, 0, 0,
                0, 1.0f, 0, 0, 0,
                0, 0, 1.15f, 0, 10,
                0, 0, 0, 1, 0}));
        // Each row sums to 1.0 (1.3 − 0.15 − 0.15), so grey pixels are unchanged while differences
        // between channels grow.
        filters.add(new FilterDef("vivid", new float[]{
                1.3f, -0.15f, -0.15f, 0, 0,
                -0.15f, 1.3f, -0.15f, 0, 0,
                -0.15f, -0.15f, 1.3f, 0, 0,
                0, 0, 0, 1, 0}));
    }

    public static FilterRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * For example, id 7 or −1 gives "original".
     */
    public FilterDef getFilter(int type) {
        if (type < 0 || type >= filters.size()) {
            return filters.get(0);
        }
        return filters.get(type);
    }

    /**
     * The match is exact and case-sensitive; null or an unknown name gives "original".
     */
    public FilterDef getFilter(String name) {
        if (name != null) {
            for (FilterDef def : filters) {
                if (def.name.equals(name)) {
                    return def;
                }
            }
        }
        return filters.get(0);
    }
}
