/*
 * Narrows a list of flight results to those that pass every filter section the user set.
 * filterFlights copies the input, then for each section walks the copy from the end and removes
 * each flight that fails that section, so a flight survives only if it passes all sections. The
 * section's title decides which flight field is checked: a direct-only switch, departure time
 * slots, airport names, transfer cities, airlines or aircraft types. The helpers collect the
 * selected option texts or indexes, remove the flight themselves, and return true only when they
 * did, which tells the loop to move on to the next flight.
 */
package com.meituan.android.intl.flight.business.list.sort;

import android.text.TextUtils;

import com.meituan.android.intl.flight.business.list.filter.FilterModel;
import com.meituan.android.intl.flight.model.bean.filter.OptionItem;
import com.meituan.android.intl.flight.model.bean.filter.SectionItem;
import com.meituan.android.intl.flight.model.bean.goback.GoBackFlightInfo;
import com.meituan.android.intl.flight.model.international.FLightINTLListResult;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.PhoneFormatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 按用户选中的筛选条件, 对内存中的国际机票航班列表作筛选
 */
public final class FlightSortFilter {
	/**
	 * While a patch is set here, each method's PatchProxy guard hands the call to accessDispatch
	 * and returns its result instead of running the body.
	 */
	public static ChangeQuickRedirect patchRedirect;

	/**
	 * All other members are static; the constructor does nothing beyond its patch guard.
	 */
	public FlightSortFilter() {
		if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false,
				"c68ff6abf47d8dab116d1e1fa441e3f6",
				6917529027641081856L, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, patchRedirect,
					false, "c68ff6abf47d8dab116d1e1fa441e3f6", new Class[0],
					Void.TYPE);
		}
	}

	/**
	 * 根据所有可能的筛选条件, 对在内存中的数据做删减和过滤
	 *
	 * @param originFlights 原始数据
	 */
	public static List<GoBackFlightInfo> filterFlights(
			List<GoBackFlightInfo> originFlights, List<SectionItem> sectionList, boolean isGoback) {
		if (PatchProxy.isSupport(new Object[]{originFlights, sectionList, new Byte(isGoback ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, "45d5a2d6711e97be5e31581f2740b068", 4611686018427387904L, new Class[]{List.class, List.class, Boolean.TYPE}, List.class)) {
			return (List) PatchProxy.accessDispatch(new Object[]{originFlights, sectionList, new Byte(isGoback ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, "45d5a2d6711e97be5e31581f2740b068", new Class[]{List.class, List.class, Boolean.TYPE}, List.class);
		}
		// With no sections the caller gets back the same list object, not a copy.
		if (CollectionUtils.isEmpty(sectionList)) {
			return originFlights;
		}
		// All removals happen on this copy, so originFlights itself is left unchanged.
		List<GoBackFlightInfo> resultFlights = new ArrayList<GoBackFlightInfo>(originFlights);
		for (SectionItem section : sectionList) {
			if (section != null) {
				// Walking from the end means removing index i only shifts flights already visited,
				// never the ones at lower indexes still to come.
				for (int i = resultFlights.size() - 1; i >= 0; i--) {
					GoBackFlightInfo singleFlight = resultFlights.get(i);
					// An untitled section with options holds the direct-only switch; the option
					// text 仅看直飞 means show direct flights only.
					if (TextUtils.isEmpty(section.getTitle()) && !CollectionUtils.isEmpty(section.getOptions())) {
						//直飞需要特殊处理
						boolean removeNonDirectFlight = false;
						for (int j = 0; j < section.getOptions().size(); j++) {
							OptionItem item = section.getOptions().get(j);
							// A flight is dropped only when that option is selected and
							// isHasTransit(isGoback) is true; null options are skipped.
							if (item != null && TextUtils.equals("仅看直飞", item.getText()) && item.isSelected() && singleFlight.isHasTransit(isGoback)) {
								removeNonDirectFlight = true;
								break;
							}
						}
						if (removeNonDirectFlight) {
							resultFlights.remove(singleFlight);
							// After a removal, the remaining title checks are skipped for this
							// flight.
							continue;
						}
					}
					// 起飞时段 and 去程起飞时段 are departure time slot titles, checked against the forward
					// leg's departure time.
					if (("起飞时段".equals(section.getTitle()) || "去程起飞时段".equals(section.getTitle())) && removeUnlessTimeSlotMatches(resultFlights, singleFlight, section, singleFlight.getForward().getDepartTime())) {
						continue;
					}
					// 返程起飞时段 is the return departure time slot, checked against the backward leg's
					// departure time.
					if ("返程起飞时段".equals(section.getTitle()) && removeUnlessTimeSlotMatches(resultFlights, singleFlight, section, singleFlight.getBackward().getDepartTime())) {
						continue;
					}
					// This section compares the forward leg's departure airport name for an exact
					// match with a selected option text.
					if (FilterModel.FilterSectionBuilder.stopoverTitle.equals(section.getTitle()) && removeUnlessOptionMatches(resultFlights, section, singleFlight, singleFlight.getForward().getDepartAirportName())) {
						continue;
					}
					// This section compares the forward leg's arrival airport name the same way.
					if (FilterModel.FilterSectionBuilder.transitTitle.equals(section.getTitle()) && removeUnlessOptionMatches(resultFlights, section, singleFlight, singleFlight.getForward().getArriveAirportName())) {
						continue;
					}
					// 中转城市 and 去程中转城市 are transfer city titles; a flight stays if any of its
					// forward transfer cities is selected.
					if (("中转城市".equals(section.getTitle()) || "去程中转城市".equals(section.getTitle())) && removeUnlessAnyOptionMatches(resultFlights, section, singleFlight, singleFlight.getForward().getTransferCities())) {
						continue;
					}
					// 返程中转城市 applies the same rule to the backward leg's transfer cities.
					if ("返程中转城市".equals(section.getTitle()) && removeUnlessAnyOptionMatches(resultFlights, section, singleFlight, singleFlight.getBackward().getTransferCities())) {
						continue;
					}
					// 航空公司 means airline; a flight stays if any carrier from
					// getFlightCompanys(isGoback) is selected.
					if ("航空公司".equals(section.getTitle()) && removeUnlessAnyOptionMatches(resultFlights, section, singleFlight, singleFlight.getFlightCompanys(isGoback))) {
						continue;
					}
					// 机型 means aircraft type; plane size indexes are turned into names first so
					// they can be compared with option texts, and as the last check its result
					// needs no continue.
					if ("机型".equals(section.getTitle())) {
						removeUnlessAnyOptionMatches(resultFlights, section, singleFlight, toPlaneSizeNames(singleFlight.getPlaneSizes(isGoback)));
					}
				}
			}
		}
		return resultFlights;
	}

	/**
	 * Maps each index to its name in FLightINTLListResult.PLANE_SIZE_LIST, keeping order and
	 * duplicates; an index outside the array throws ArrayIndexOutOfBoundsException and a null
	 * element throws NullPointerException on unboxing.
	 */
	private static List<String> toPlaneSizeNames(List<Integer> planeSizeIndexes) {
		if (PatchProxy.isSupport(new Object[]{planeSizeIndexes}, null, patchRedirect, true, "523e47071dfae3f9aed55ff9b6ebd4da", 4611686018427387904L, new Class[]{List.class}, List.class)) {
			return (List) PatchProxy.accessDispatch(new Object[]{planeSizeIndexes}, null, patchRedirect, true, "523e47071dfae3f9aed55ff9b6ebd4da", new Class[]{List.class}, List.class);
		}
		// An empty result makes removeUnlessAnyOptionMatches drop the flight.
		if (CollectionUtils.isEmpty(planeSizeIndexes)) {
			return new ArrayList<>();
		}
		List<String> newList = new ArrayList<>();
		for (Integer index : planeSizeIndexes) {
			newList.add(FLightINTLListResult.PLANE_SIZE_LIST[index]);
		}
		return newList;
	}

	/**
	 * Removes the flight when property equals no selected option text exactly, and returns whether
	 * it was removed.
	 */
	private static boolean removeUnlessOptionMatches(List<GoBackFlightInfo> firstflights, SectionItem section, GoBackFlightInfo firstflight, String property) {
		if (PatchProxy.isSupport(new Object[]{firstflights, section, firstflight, property}, null, patchRedirect, true, "327c0531dbacd784b83db960362feb28", 4611686018427387904L, new Class[]{List.class, SectionItem.class, GoBackFlightInfo.class, String.class}, Boolean.TYPE)) {
			return ((Boolean) PatchProxy.accessDispatch(new Object[]{firstflights, section, firstflight, property}, null, patchRedirect, true, "327c0531dbacd784b83db960362feb28", new Class[]{List.class, SectionItem.class, GoBackFlightInfo.class, String.class}, Boolean.TYPE)).booleanValue();
		}
		List<String> acceptedOptions = new ArrayList<>();
		for (OptionItem item : section.getOptions()) {
			if (item.isSelected()) {
				acceptedOptions.add(item.getText());
			}
		}
		// With nothing selected, contains is false and the flight is removed; remove(Object) drops
		// the first element equal to firstflight.
		return !acceptedOptions.contains(property) && firstflights.remove(firstflight);
	}

	/**
	 * Keeps the flight if at least one of its values equals a selected option text; for example,
	 * selected {A, B} and values [C, B] share B, so the flight stays and false is returned.
	 */
	private static boolean removeUnlessAnyOptionMatches(List<GoBackFlightInfo> firstflights, SectionItem section, GoBackFlightInfo firstflight, List<String> property) {
		if (PatchProxy.isSupport(new Object[]{firstflights, section, firstflight, property}, null, patchRedirect, true, "b8dd6753a3f13870fb34ddd266fa40d1", 4611686018427387904L, new Class[]{List.class, SectionItem.class, GoBackFlightInfo.class, List.class}, Boolean.TYPE)) {
			return ((Boolean) PatchProxy.accessDispatch(new Object[]{firstflights, section, firstflight, property}, null, patchRedirect, true, "b8dd6753a3f13870fb34ddd266fa40d1", new Class[]{List.class, SectionItem.class, GoBackFlightInfo.class, List.class}, Boolean.TYPE)).booleanValue();
		}
		List<String> acceptedOptions = new ArrayList<>();
		for (OptionItem item : section.getOptions()) {
			if (item.isSelected()) {
				acceptedOptions.add(item.getText());
			}
		}
		// A null or empty property list removes the flight before any comparison, and an empty
		// selection makes disjoint true, which removes it as well.
		return CollectionUtils.isEmpty(property) ? firstflights.remove(firstflight) : Collections.disjoint(acceptedOptions, property) && firstflights.remove(firstflight);
	}

	/**
	 * Option i of the section stands for six-hour slot i, so the options must be ordered from
	 * midnight onward for their indexes to match isInTimeSlot.
	 */
	private static boolean removeUnlessTimeSlotMatches(List<GoBackFlightInfo> firstflights, GoBackFlightInfo firstflight, SectionItem section,
			String property) {
		if (PatchProxy.isSupport(new Object[]{firstflights, firstflight, section, property}, null, patchRedirect, true, "d9188a86bb0c881e327355cbe0385caa", 4611686018427387904L, new Class[]{List.class, GoBackFlightInfo.class, SectionItem.class, String.class}, Boolean.TYPE)) {
			return ((Boolean) PatchProxy.accessDispatch(new Object[]{firstflights, firstflight, section, property}, null, patchRedirect, true, "d9188a86bb0c881e327355cbe0385caa", new Class[]{List.class, GoBackFlightInfo.class, SectionItem.class, String.class}, Boolean.TYPE)).booleanValue();
		}
		List<Integer> acceptedOptions = new ArrayList<>();
		for (int i = 0; i < section.getOptions().size(); i++) {
			if (section.getOptions().get(i).isSelected()) {
				acceptedOptions.add(i);
			}
		}
		// Unlike the option helpers, an empty selection keeps the flight, because isInTimeSlot
		// returns true for an empty slot list.
		return !isInTimeSlot(property, acceptedOptions) && firstflights.remove(firstflight);
	}

	/**
	 * Returns true when the hour before the first colon falls in any listed slot; an empty slot
	 * list returns true before the time string is read.
	 */
	private static boolean isInTimeSlot(String originTimeInfo, List<Integer> slotIndex) {
		if (PatchProxy.isSupport(new Object[]{originTimeInfo, slotIndex}, null, patchRedirect, true, "afa1cc9433eb3351c6e773753ba8bead", 4611686018427387904L, new Class[]{String.class, List.class}, Boolean.TYPE)) {
			return ((Boolean) PatchProxy.accessDispatch(new Object[]{originTimeInfo, slotIndex}, null, patchRedirect, true, "afa1cc9433eb3351c6e773753ba8bead", new Class[]{String.class, List.class}, Boolean.TYPE)).booleanValue();
		} else if (CollectionUtils.isEmpty(slotIndex)) {
			return true;
		} else {
			// For 14:30 the split gives 14 and 30, and only the hour is used, so minutes never
			// move a flight into another slot.
			String[] timeParts = originTimeInfo.split(":");
			int originHour = PhoneFormatUtils.parseInt(timeParts[0], 0);
			// the day is split into four six-hour slots
			int slot = originHour / 6;
			for (Integer s : slotIndex) {
				// slot is an int, so each Integer s is unboxed and compared by value.
				if (slot == s) {
					return true;
				}
			}
			return false;
		}
	}
}
