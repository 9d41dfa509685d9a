// Stand-in for the maker's city-list framework: the page settings a city page receives as JSON in its
// URI parameter "param_city_config" (search hint, list style).
package com.meituan.android.trafficayers.business.city.config;

public class CityPageConfig {
    public SearchConfig searchConfig;
    public ListStyleConfig listStyleConfig;

    public static class Builder {
        public SearchConfig searchConfig;
        public ListStyleConfig listStyleConfig;

        public CityPageConfig build() {
            CityPageConfig config = new CityPageConfig();
            config.searchConfig = searchConfig;
            config.listStyleConfig = listStyleConfig;
            return config;
        }
    }

    /** How the list shows: a history section (this stand-in keeps no history), hot items first, their labels. */
    public static class ListStyleConfig {
        public boolean hasHistory;
        public boolean hasHot;
        /** Header above the hot items. */
        public String hotHeaderText;
        /** Label of the hot items in the letter index. */
        public String hotTextForAlpha;
        /** A located-city entry (this stand-in has no location; it shows none). */
        public boolean hasLocationCity;

        public ListStyleConfig(boolean hasHistory, boolean hasHot) {
            this.hasHistory = hasHistory;
            this.hasHot = hasHot;
        }
    }

    public static class SearchConfig {
        /** Hint of the search field. */
        public String hint;

        public SearchConfig(String hint) {
            this.hint = hint;
        }
    }
}
