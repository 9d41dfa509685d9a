/*
 * Holds the flight-list filter panel's state as a list of sections, each a titled group of
 * options, and turns it into the values the list needs. FilterSectionBuilder turns raw inputs into
 * an ordered SectionItem list: labels, hour indexes, city and airline names, and plane-size
 * indexes. mergeSections folds such a list into the model's sections, keeping existing options and
 * updating only their enabled flag. The static helpers tie the direct-flight option to the
 * transfer-city sections, and the getters read the selection back as a JSON array of typeId/itemId
 * pairs or as the sections holding enabled selected options. Each method first lets PatchProxy
 * dispatch to an installed patch and returns that result instead of running its own body.
 */
package com.meituan.android.intl.flight.business.list.filter;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.meituan.android.flight.reuse.mvp.model.MvpModel;
import com.meituan.android.intl.flight.model.bean.filter.OptionItem;
import com.meituan.android.intl.flight.model.bean.filter.SectionItem;
import com.meituan.android.intl.flight.model.international.FLightINTLListResult;
import com.meituan.android.trafficayers.common.ExceptionLogger;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FilterModel implements MvpModel {
    /**
     * Options and sections are matched by exact text, so DIRECT_FLIGHT_TEXT is what links the
     * first section's option to findDirectOption and updateTransferOptions.
     */
    private static final String DIRECT_FLIGHT_TEXT = "仅看直飞";
    private static final String HIDE_SHARE_FLIGHT_TEXT = "隐藏共享航班";
    private static final String BUSINESS_CABIN_TEXT = "仅看商务头等舱";
    private static final String CHILD_TRAVEL_TEXT = "查看儿童/婴儿票";
    /**
     * These two titles, plus the plain transfer-city title used in buildSections, name the
     * sections that updateTransferOptions enables or disables.
     */
    private static final String DEPARTURE_TRANSIT_CITY_TITLE = "去程中转城市";
    private static final String RETURN_TRANSIT_CITY_TITLE = "返程中转城市";
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Current filter sections; null until the first mergeSections call, which copies the incoming
     * list.
     */
    public List<SectionItem> sections;
    /**
     * Built only when simpleMode is false; hasSelectedOption reads it only when sections is null.
     */
    public DefaultFilterOptions defaultOptions;
    public boolean roundTrip;
    /**
     * Set from the constructor's isRound flag; when true, defaultOptions stays null and
     * hasSelectedOption never reaches it.
     */
    boolean simpleMode;

    public interface FilterChangeListener {
        void onFilterChanged(FilterModel filterModel, boolean z);
    }

    public FilterModel(boolean isRound, boolean hasSendTicket, boolean hasBusinessCabin, boolean hasChildFlight) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(isRound ? (byte) 1 : (byte) 0), Byte.valueOf((byte) 0), Byte.valueOf((byte) 0), Byte.valueOf((byte) 0)}, this, patchRedirect, false, "574a29ce491e3e9f91d7e5c508e12a43", 6917529027641081856L, new Class[]{Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(isRound ? (byte) 1 : (byte) 0), Byte.valueOf((byte) 0), Byte.valueOf((byte) 0), Byte.valueOf((byte) 0)}, this, patchRedirect, false, "574a29ce491e3e9f91d7e5c508e12a43", new Class[]{Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.simpleMode = isRound;
        // Outside simple mode the defaults are built with every flag false, so optionalFilters
        // starts empty.
        if (!this.simpleMode) {
            this.defaultOptions = new DefaultFilterOptions(false, false, false);
        }
    }

    /**
     * Matches incoming sections and options against the current ones with equals, through contains
     * and indexOf. On the first call the incoming list is copied in its given order and not
     * sorted; later calls update, insert, then sort by index.
     */
    public final void mergeSections(List<SectionItem> contentSections) {
        if (PatchProxy.isSupport(new Object[]{contentSections}, this, patchRedirect, false, "13dd7bd13023990e8a6b3b39d3eac35e", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{contentSections}, this, patchRedirect, false, "13dd7bd13023990e8a6b3b39d3eac35e", new Class[]{List.class}, Void.TYPE);
        } else if (CollectionUtils.isEmpty(this.sections)) {
            this.sections = new ArrayList(contentSections);
        } else {
            for (SectionItem section : contentSections) {
                if (this.sections.contains(section)) {
                    SectionItem existSection = (SectionItem) this.sections.get(this.sections.indexOf(section));
                    for (OptionItem option : section.getOptions()) {
                        // A matching option keeps its own selection and only takes the incoming
                        // enabled flag, so a rebuilt list can gray out or restore choices without
                        // clearing what the user picked.
                        if (existSection.getOptions().contains(option)) {
                            ((OptionItem) existSection.getOptions().get(existSection.getOptions().indexOf(option))).setEnable(option.isEnable());
                        } else if (option.getAddPosition() == -1) {
                            existSection.getOptions().add(option);
                        } else {
                            existSection.getOptions().add(option.getAddPosition(), option);
                        }
                    }
                } else {
                    // New sections are appended here and reach their place only through the sort
                    // below.
                    this.sections.add(section);
                }
            }
            Collections.sort(this.sections, new Comparator() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final int compare(Object first, Object second) {
                    SectionItem sectionItem = (SectionItem) first;
                    SectionItem sectionItem2 = (SectionItem) second;
                    if (PatchProxy.isSupport(new Object[]{sectionItem, sectionItem2}, this, patchRedirect, false, "fb98d061f72de48d95ef93ddb8914c25", 4611686018427387904L, new Class[]{SectionItem.class, SectionItem.class}, Integer.TYPE)) {
                        return ((Integer) PatchProxy.accessDispatch(new Object[]{sectionItem, sectionItem2}, this, patchRedirect, false, "fb98d061f72de48d95ef93ddb8914c25", new Class[]{SectionItem.class, SectionItem.class}, Integer.TYPE)).intValue();
                    }
                    // Ascending by the index that buildSections assigns, from 0 for the first
                    // section to 8 for plane size. Collections.sort is stable, so sections with
                    // equal indexes keep their merge order.
                    return sectionItem.getIndex() - sectionItem2.getIndex();
                }
            });
        }
    }

    // Looks up the direct-flight option inside the untitled top section.
    public static OptionItem findDirectOption(List<SectionItem> sections) {
        if (PatchProxy.isSupport(new Object[]{sections}, null, patchRedirect, true, "e2da1871e96ca2993f3c75d95bc3176c", 4611686018427387904L, new Class[]{List.class}, OptionItem.class)) {
            return (OptionItem) PatchProxy.accessDispatch(new Object[]{sections}, null, patchRedirect, true, "e2da1871e96ca2993f3c75d95bc3176c", new Class[]{List.class}, OptionItem.class);
        } else if (CollectionUtils.isEmpty(sections)) {
            return null;
        } else {
            for (SectionItem section : sections) {
                // Only sections titled exactly empty are scanned, and TextUtils.equals treats a
                // null title as different from empty. buildSections gives the first section an
                // empty title; stopover and transit sections also get one while their static
                // titles are still empty.
                if (section != null && TextUtils.equals(section.getTitle(), "")) {
                    if (CollectionUtils.isEmpty(section.getOptions())) {
                        continue;
                    } else {
                        for (OptionItem option : section.getOptions()) {
                            // The first option whose text is the direct-flight text wins, even if
                            // later sections hold another.
                            if (option != null && TextUtils.equals(DIRECT_FLIGHT_TEXT, option.getText())) {
                                return option;
                            }
                        }
                        continue;
                    }
                }
            }
            // Reached when no empty-titled section has a direct-flight option.
            return null;
        }
    }

    // Transfer city options are enabled only while the direct-flight option is not selected.
    public static void updateTransferOptions(List<SectionItem> sections, OptionItem selectOption) {
        if (PatchProxy.isSupport(new Object[]{sections, selectOption}, null, patchRedirect, true, "ecc5acde7b8a648ed796423ba3cca08b", 4611686018427387904L, new Class[]{List.class, OptionItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sections, selectOption}, null, patchRedirect, true, "ecc5acde7b8a648ed796423ba3cca08b", new Class[]{List.class, OptionItem.class}, Void.TYPE);
        } else if (!CollectionUtils.isEmpty(sections) && selectOption != null && TextUtils.isEmpty(selectOption.getFilterTypeId()) && TextUtils.equals(selectOption.getText(), DIRECT_FLIGHT_TEXT)) {
            // When direct-flight becomes selected, enable is false and every transfer-city option
            // is grayed out; deselecting it restores them. Their selection state is left as it is.
            boolean enable = !selectOption.isSelected();
            for (SectionItem section : sections) {
                // Covers the one-way title and both round-trip titles that buildSections can
                // produce.
                if ("中转城市".equals(section.getTitle()) || DEPARTURE_TRANSIT_CITY_TITLE.equals(section.getTitle()) || RETURN_TRANSIT_CITY_TITLE.equals(section.getTitle())) {
                    for (OptionItem option : section.getOptions()) {
                        option.setEnable(enable);
                    }
                }
            }
        }
    }

    /**
     * Returns true as soon as any option in any section is selected, whether or not it is enabled;
     * sections without an option list are skipped.
     */
    public final boolean hasSelectedOption() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "5307b562215eb057e23bda099b5dc283", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "5307b562215eb057e23bda099b5dc283", new Class[0], Boolean.TYPE)).booleanValue();
        }
        if (this.sections != null) {
            for (SectionItem section : this.sections) {
                if (section.getOptions() != null) {
                    for (OptionItem item : section.getOptions()) {
                        if (item.isSelected()) {
                            return true;
                        }
                    }
                    continue;
                }
            }
            return false;
        }
        // With no sections yet, the answer falls back to the defaults: false in simple mode,
        // otherwise true only if optionalFilters has entries. The constructor's all-false defaults
        // leave that list empty, so the result is false unless defaultOptions has been replaced.
        ExceptionLogger.log("FilterModel sections is null!");
        if (this.simpleMode || CollectionUtils.isEmpty(this.defaultOptions.optionalFilters)) {
            return false;
        }
        return true;
    }

    /**
     * Groups of option texts for the filter UI, each filled only from the fixed texts of the outer
     * class.
     */
    public static final class DefaultFilterOptions {
        public static ChangeQuickRedirect patchRedirect;
        public List<String> optionalFilters;
        public List<String> shareFilters;
        public List<String> expandedFilters;

        public DefaultFilterOptions() {
            // Delegates to the three-flag constructor with every flag false, which gives the two
            // base texts and no optional filters.
            this(false, false, false);
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "b7e3db97b7556cde9e9b87b5741b2458", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b7e3db97b7556cde9e9b87b5741b2458", new Class[0], Void.TYPE);
            }
        }

        public DefaultFilterOptions(boolean selectBusinessCabin, boolean selectChildTicket, boolean showExtraOptions) {
            if (PatchProxy.isSupport(new Object[]{Byte.valueOf(selectBusinessCabin ? (byte) 1 : (byte) 0), Byte.valueOf(selectChildTicket ? (byte) 1 : (byte) 0), Byte.valueOf(showExtraOptions ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "b3199cd31f73ae0c4be3380864f256b7", 6917529027641081856L, new Class[]{Boolean.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{Byte.valueOf(selectBusinessCabin ? (byte) 1 : (byte) 0), Byte.valueOf(selectChildTicket ? (byte) 1 : (byte) 0), Byte.valueOf(showExtraOptions ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "b3199cd31f73ae0c4be3380864f256b7", new Class[]{Boolean.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
                return;
            }
            this.optionalFilters = new ArrayList();
            this.shareFilters = new ArrayList();
            this.expandedFilters = new ArrayList();
            this.expandedFilters = new ArrayList();
            // The direct-flight and hide-share texts are always present in expandedFilters and
            // shareFilters.
            this.expandedFilters.add(FilterModel.DIRECT_FLIGHT_TEXT);
            this.expandedFilters.add(FilterModel.HIDE_SHARE_FLIGHT_TEXT);
            this.shareFilters.add(FilterModel.DIRECT_FLIGHT_TEXT);
            this.shareFilters.add(FilterModel.HIDE_SHARE_FLIGHT_TEXT);
            // The business-cabin and child texts are added only with showExtraOptions, and the two
            // select flags only matter inside it. For example, (true, false, true) gives
            // optionalFilters holding only the business-cabin text and four expandedFilters, while
            // (true, true, false) leaves optionalFilters empty.
            if (showExtraOptions) {
                this.expandedFilters.add(FilterModel.BUSINESS_CABIN_TEXT);
                this.expandedFilters.add(FilterModel.CHILD_TRAVEL_TEXT);
                if (selectBusinessCabin) {
                    this.optionalFilters.add(FilterModel.BUSINESS_CABIN_TEXT);
                }
                if (selectChildTicket) {
                    this.optionalFilters.add(FilterModel.CHILD_TRAVEL_TEXT);
                }
            }
        }
    }

    /**
     * Callers fill the public lists and then call buildSections. A null or empty list skips its
     * section, except the departure time section, which is always built.
     */
    public static class FilterSectionBuilder {
        public static ChangeQuickRedirect patchRedirect;
        /**
         * These are static, so every builder shares them. Each constructor resets timeSlotLabels
         * to the same four slots, and the per-city titles are shared between instances.
         */
        public static List<String> timeSlotLabels;
        public static String stopoverTitle;
        public static String transitTitle;
        public List<String> airlineSelected;
        public List<String> airlines;
        public List<String> departureTransferCities;
        public List<Integer> departureHours;
        public List<String> firstSectionLabels;
        public List<String> firstSectionSelected;
        public List<String> returnTransferCities;
        public List<Integer> returnHours;
        public List<String> transitCities;
        public List<String> stopoverCities;
        public List<Integer> planeSizeIndexes;

        static {
            if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "6614e50e6fc32fe814ec01191cf13044", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "6614e50e6fc32fe814ec01191cf13044", new Class[0], Void.TYPE);
            } else {
                // Empty until the presenter sets the per-city titles ("<city>起飞", "<city>到达")
                // that the sections are built and filtered under.
                stopoverTitle = "";
                transitTitle = "";
            }
        }

        public FilterSectionBuilder() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c665e8f7e2234abe4af2e8c885712669", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c665e8f7e2234abe4af2e8c885712669", new Class[0], Void.TYPE);
                return;
            }
            // Four six-hour slots that cover the day; a slot's position in this list is the index
            // that departureHours and returnHours refer to.
            timeSlotLabels = Arrays.asList(new String[]{"凌晨 00:00 ~ 06:00", "上午 06:00 ~ 12:00", "下午 12:00 ~ 18:00", "晚上 18:00 ~ 24:00"});
        }

        public List<SectionItem> buildSections() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "65e5b291a558e057ad4dbf73ec50bc7a", 4611686018427387904L, new Class[0], List.class)) {
                return (List) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "65e5b291a558e057ad4dbf73ec50bc7a", new Class[0], List.class);
            }
            List<SectionItem> sections = new ArrayList();
            if (!CollectionUtils.isEmpty(this.firstSectionLabels)) {
                // Index 0 puts this untitled section first after a merge sort, and its empty title
                // is what findDirectOption searches for.
                addSectionWithSelection("", sections, "2", this.firstSectionLabels, this.firstSectionSelected).setIndex(0);
            }
            // The departure title switches to the outbound wording only when returnHours is
            // non-null, which also adds the return section at index 2. For a one-way search with
            // returnHours null, the result is one time section with the plain departure-time
            // title.
            addTimeSection(sections, this.departureHours, this.returnHours == null ? "起飞时段" : "去程起飞时段").setIndex(1);
            if (this.returnHours != null) {
                addTimeSection(sections, this.returnHours, "返程起飞时段").setIndex(2);
            }
            if (!CollectionUtils.isEmpty(this.stopoverCities)) {
                addSimpleSection(stopoverTitle, sections, "2", this.stopoverCities).setIndex(3);
            }
            if (!CollectionUtils.isEmpty(this.transitCities)) {
                addSimpleSection(transitTitle, sections, "2", this.transitCities).setIndex(4);
            }
            if (!CollectionUtils.isEmpty(this.departureTransferCities)) {
                String title = "中转城市";
                // With both departure and return transfer cities present, the departure section
                // takes the outbound title, so both sections match the titles
                // updateTransferOptions checks.
                if (!CollectionUtils.isEmpty(this.returnTransferCities)) {
                    title = "去程中转城市";
                }
                addSimpleSection(title, sections, "2", this.departureTransferCities).setIndex(5);
            }
            if (!CollectionUtils.isEmpty(this.returnTransferCities)) {
                addSimpleSection("返程中转城市", sections, "2", this.returnTransferCities).setIndex(6);
            }
            if (!CollectionUtils.isEmpty(this.airlines)) {
                addPreselectedSection("航空公司", sections, "1", this.airlines, this.airlineSelected).setIndex(7);
            }
            if (!CollectionUtils.isEmpty(this.planeSizeIndexes)) {
                List<String> planeSizes = new ArrayList();
                for (int planeSizeIndex : this.planeSizeIndexes) {
                    // Each index selects an entry of PLANE_SIZE_LIST and must lie within its
                    // bounds, or the array access throws.
                    planeSizes.add(FLightINTLListResult.PLANE_SIZE_LIST[planeSizeIndex]);
                }
                addSimpleSection("机型", sections, "2", planeSizes).setIndex(8);
            }
            return sections;
        }

        /**
         * Builds one option per label, selected when the label appears in selectedOptions. It
         * appends the section to sections before returning it, so the caller can still set the
         * section's index.
         */
        private SectionItem addSectionWithSelection(String title, List<SectionItem> sections, String type, List<String> options, List<String> selectedOptions) {
            if (PatchProxy.isSupport(new Object[]{title, sections, type, options, selectedOptions}, this, patchRedirect, false, "158301eb0504d851373064306d4ee294", 4611686018427387904L, new Class[]{String.class, List.class, String.class, List.class, List.class}, SectionItem.class)) {
                return (SectionItem) PatchProxy.accessDispatch(new Object[]{title, sections, type, options, selectedOptions}, this, patchRedirect, false, "158301eb0504d851373064306d4ee294", new Class[]{String.class, List.class, String.class, List.class, List.class}, SectionItem.class);
            }
            SectionItem sectionItem = new SectionItem();
            sectionItem.setTitle(title);
            List<OptionItem> optionItems = new ArrayList();
            sectionItem.setStyle(type);
            for (String label : options) {
                boolean selected = false;
                if (!CollectionUtils.isEmpty(selectedOptions) && selectedOptions.contains(label)) {
                    selected = true;
                }
                OptionItem optionItem = createSelectableOption(label, true, type, title, selected);
                // Marks the direct-flight option for insertion at the head when mergeSections adds
                // it to an existing section.
                if (FilterModel.DIRECT_FLIGHT_TEXT.equals(label)) {
                    optionItem.setAddPosition(0);
                }
                optionItems.add(optionItem);
            }
            sectionItem.setOptions(optionItems);
            sections.add(sectionItem);
            return sectionItem;
        }

        private SectionItem addTimeSection(List<SectionItem> sections, List<Integer> selectedIndexes, String title) {
            if (PatchProxy.isSupport(new Object[]{sections, selectedIndexes, title}, this, patchRedirect, false, "8ef18cb2e12a62ad4e92c29d8c3ffa2e", 4611686018427387904L, new Class[]{List.class, List.class, String.class}, SectionItem.class)) {
                return (SectionItem) PatchProxy.accessDispatch(new Object[]{sections, selectedIndexes, title}, this, patchRedirect, false, "8ef18cb2e12a62ad4e92c29d8c3ffa2e", new Class[]{List.class, List.class, String.class}, SectionItem.class);
            }
            SectionItem sectionItem = new SectionItem();
            sectionItem.setTitle(title);
            sectionItem.setStyle("2");
            List<OptionItem> optionItems = new ArrayList();
            for (int i = 0; i < timeSlotLabels.size(); i++) {
                // A slot is enabled unless its index is in selectedIndexes. For example, [0, 3]
                // disables the 00:00 to 06:00 and 18:00 to 24:00 slots and leaves the two middle
                // slots enabled; a null or empty list enables all four.
                if (CollectionUtils.isEmpty(selectedIndexes) || !selectedIndexes.contains(Integer.valueOf(i))) {
                    optionItems.add(createOption((String) timeSlotLabels.get(i), true, "2", title));
                } else {
                    optionItems.add(createOption((String) timeSlotLabels.get(i), false, "2", title));
                }
            }
            sectionItem.setOptions(optionItems);
            sections.add(sectionItem);
            return sectionItem;
        }

        /**
         * Every option is enabled and unselected; buildSections uses this for the city and
         * plane-size sections.
         */
        private SectionItem addSimpleSection(String title, List<SectionItem> sections, String type, List<String> options) {
            if (PatchProxy.isSupport(new Object[]{title, sections, type, options}, this, patchRedirect, false, "a5515637f684b278e5c39a77246bdda6", 4611686018427387904L, new Class[]{String.class, List.class, String.class, List.class}, SectionItem.class)) {
                return (SectionItem) PatchProxy.accessDispatch(new Object[]{title, sections, type, options}, this, patchRedirect, false, "a5515637f684b278e5c39a77246bdda6", new Class[]{String.class, List.class, String.class, List.class}, SectionItem.class);
            }
            SectionItem sectionItem = new SectionItem();
            sectionItem.setTitle(title);
            List<OptionItem> optionItems = new ArrayList();
            sectionItem.setStyle(type);
            for (String label : options) {
                optionItems.add(createOption(label, true, type, title));
            }
            sectionItem.setOptions(optionItems);
            sections.add(sectionItem);
            return sectionItem;
        }

        /**
         * Works like addSectionWithSelection but without the direct-flight insert position;
         * buildSections uses it for airlines with airlineSelected.
         */
        private SectionItem addPreselectedSection(String title, List<SectionItem> sections, String style, List<String> options, List<String> selectedTexts) {
            if (PatchProxy.isSupport(new Object[]{title, sections, style, options, selectedTexts}, this, patchRedirect, false, "e8b32bc164c37948e4fa20e5fd87cc44", 4611686018427387904L, new Class[]{String.class, List.class, String.class, List.class, List.class}, SectionItem.class)) {
                return (SectionItem) PatchProxy.accessDispatch(new Object[]{title, sections, style, options, selectedTexts}, this, patchRedirect, false, "e8b32bc164c37948e4fa20e5fd87cc44", new Class[]{String.class, List.class, String.class, List.class, List.class}, SectionItem.class);
            }
            SectionItem sectionItem = new SectionItem();
            sectionItem.setTitle(title);
            List<OptionItem> optionItems = new ArrayList();
            sectionItem.setStyle(style);
            for (String label : options) {
                boolean selected = false;
                if (!CollectionUtils.isEmpty(selectedTexts) && selectedTexts.contains(label)) {
                    selected = true;
                }
                optionItems.add(createSelectableOption(label, true, style, title, selected));
            }
            sectionItem.setOptions(optionItems);
            sections.add(sectionItem);
            return sectionItem;
        }

        /**
         * The section title becomes the option's filterTypeId, which getSelectedFilterJson later
         * writes as typeId and updateTransferOptions tests for emptiness.
         */
        private OptionItem createOption(String text, boolean enable, String style, String filterGroupName) {
            if (PatchProxy.isSupport(new Object[]{text, Byte.valueOf(enable ? (byte) 1 : (byte) 0), style, filterGroupName}, this, patchRedirect, false, "b301b86be33db141f4018fe9b7f0c48c", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE, String.class, String.class}, OptionItem.class)) {
                return (OptionItem) PatchProxy.accessDispatch(new Object[]{text, Byte.valueOf(enable ? (byte) 1 : (byte) 0), style, filterGroupName}, this, patchRedirect, false, "b301b86be33db141f4018fe9b7f0c48c", new Class[]{String.class, Boolean.TYPE, String.class, String.class}, OptionItem.class);
            }
            OptionItem optionItem = new OptionItem();
            optionItem.setEnable(enable);
            optionItem.setFilterTypeId(filterGroupName);
            optionItem.setType(style);
            optionItem.setText(text);
            return optionItem;
        }

        /**
         * The option is always created enabled, with the given selection.
         */
        private OptionItem createSelectableOption(String text, boolean enable, String style, String filterGroupName, boolean selected) {
            if (PatchProxy.isSupport(new Object[]{text, Byte.valueOf((byte) 1), style, filterGroupName, Byte.valueOf(selected ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "8e5e7479fc14257ddd6477592a49e03a", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE, String.class, String.class, Boolean.TYPE}, OptionItem.class)) {
                return (OptionItem) PatchProxy.accessDispatch(new Object[]{text, Byte.valueOf((byte) 1), style, filterGroupName, Byte.valueOf(selected ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "8e5e7479fc14257ddd6477592a49e03a", new Class[]{String.class, Boolean.TYPE, String.class, String.class, Boolean.TYPE}, OptionItem.class);
            }
            OptionItem optionItem = new OptionItem();
            optionItem.setEnable(true);
            optionItem.setFilterTypeId(filterGroupName);
            optionItem.setType(style);
            optionItem.setText(text);
            optionItem.setSelected(selected);
            return optionItem;
        }
    }

    /**
     * Collects one object with typeId and itemId for each selected option across all sections,
     * enabled or not, and returns the array as a string. It returns null, never an empty array,
     * when there are no sections or nothing is selected. One selected airline option gives a
     * one-element array whose typeId is the airline section's title.
     */
    public final String getSelectedFilterJson() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "3d50bc357f9774090a9ed26b40139032", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "3d50bc357f9774090a9ed26b40139032", new Class[0], String.class);
        }
        String filterValue = null;
        if (!CollectionUtils.isEmpty(this.sections)) {
            JsonArray filterArray = new JsonArray();
            for (SectionItem sectionItem : this.sections) {
                if (sectionItem != null && !CollectionUtils.isEmpty(sectionItem.getOptions())) {
                    for (OptionItem optionItem : sectionItem.getOptions()) {
                        if (optionItem != null && optionItem.isSelected()) {
                            JsonObject filterObject = new JsonObject();
                            filterObject.addProperty("typeId", optionItem.getFilterTypeId());
                            filterObject.addProperty("itemId", optionItem.getFilterItemId());
                            filterArray.add(filterObject);
                        }
                    }
                    continue;
                }
            }
            if (filterArray.size() > 0) {
                filterValue = filterArray.toString();
                ExceptionLogger.log(filterValue);
            }
        }
        return filterValue;
    }

    /**
     * Unlike hasSelectedOption and the JSON, only options that are both enabled and selected count
     * here, so a transfer-city choice grayed out by direct-flight is left out.
     */
    public final List<SectionItem> getSelectedSections() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "56a93faa0bb2fed73866de19b8b3e7cd", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "56a93faa0bb2fed73866de19b8b3e7cd", new Class[0], List.class);
        }
        List<SectionItem> selectedSections = null;
        if (!CollectionUtils.isEmpty(this.sections)) {
            List<SectionItem> tmpSections = new ArrayList();
            for (SectionItem sectionItem : this.sections) {
                if (sectionItem != null && !CollectionUtils.isEmpty(sectionItem.getOptions())) {
                    for (OptionItem optionItem : sectionItem.getOptions()) {
                        if (optionItem != null && optionItem.isEnable() && optionItem.isSelected()) {
                            // The section is added once for each qualifying option, so a section
                            // with two such options appears twice.
                            tmpSections.add(sectionItem);
                        }
                    }
                    continue;
                }
            }
            if (tmpSections.size() > 0) {
                selectedSections = tmpSections;
            }
        }
        // Returns null rather than an empty list when no section qualifies.
        return selectedSections;
    }
}
