/*
 * Builds the item lists that consent screens show. buildCategoryItems skips categories whose e
 * flag is set and gives each remaining category the services whose categorySlug equals its a_2. It
 * marks the category checked as described below and drops any category that ends up with no
 * services. purposeItems and specialFeatureItems each sort a TCF list with a SortComparator
 * variant and wrap every entry in a props object, turning null flags into fixed defaults. The
 * three methods share no state.
 */
package consent2;

import com.usercentrics.sdk.services.tcf.interfaces.TCFData;
import com.usercentrics.sdk.services.tcf.interfaces.TCFPurpose;
import com.usercentrics.sdk.services.tcf.interfaces.TCFSpecialFeature;
import com.usercentrics.sdk.v2.settings.data.UsercentricsCategory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import runtime.Equality;
import services.ServiceEntry;
import app.views.SortComparator;
import collections.CollectionSizes;
import collections.CollectionUtils;

public final class ConsentMapper {

	/**
	 * The whole services list is scanned once for each visible category, so the work grows as
	 * categories times services. A service whose slug matches no visible category appears nowhere,
	 * and a slug shared by two categories puts that service under both.
	 */
	public static ArrayList buildCategoryItems(List categories, List services) {
		Equality.checkParameter(categories, "categories");
		Equality.checkParameter(services, "services");
		Iterable categoryIterable = (Iterable) categories;
		Collection visibleCategories = new ArrayList();
		for (Object categoryElement : categoryIterable) {
			Object obj = categoryElement;
			UsercentricsCategory candidate = (UsercentricsCategory) obj;
			boolean excluded = candidate.e;
			if (!excluded) {
				visibleCategories.add(obj);
			}
		}
		ArrayList visibleList = (ArrayList) visibleCategories;
		Iterable visibleIterable = (Iterable) visibleList;
		Collection categoryItems = new ArrayList(CollectionSizes.sizeOrDefault(visibleIterable, 10));

		for (Object visibleElement : visibleIterable) {
			UsercentricsCategory category = (UsercentricsCategory) visibleElement;
			Iterable serviceIterable = (Iterable) services;

			Collection categoryServices = new ArrayList();
			for (Object serviceElement : serviceIterable) {
				Object obj = serviceElement;
				ServiceEntry service = (ServiceEntry) obj;
				String slug = service.categorySlug;
				// String.equals makes this an exact, case-sensitive match against the category's
				// a_2.
				if (slug.equals(category.a_2)) {
					categoryServices.add(obj);
				}
			}
			ArrayList categoryServiceList = (ArrayList) categoryServices;

			ConsentMapperHolder.Companion.getClass();

			// checked when the category is essential or any of its services has consent
			boolean list = true;
			// Leaving the decided block early keeps list true; reaching the assignment sets it
			// false. Example: a category whose d flag is false, with services [no consent,
			// consent], breaks out on the second service and stays checked. The same category with
			// no services, or with none consented, gets false.
			decided:{
			if (!category.d) {
				if (!categoryServiceList.isEmpty()) {
					Iterator iterator = categoryServiceList.iterator();

					while (true) {
						boolean hasNext = iterator.hasNext();
						if (!hasNext) {
							break;
						}
						Object next = iterator.next();
						ServiceEntry entry = (ServiceEntry) next;
						if (entry.consent.given) {
							break decided;
						}
					}
				}
				list = false;
			}
			}

			// Props are built for every visible category, including those with no services, which
			// the next pass removes.
			CategoryProps categoryProps = new CategoryProps(category, list, categoryServiceList);
			categoryItems.add(categoryProps);
		}
		ArrayList categoryItemList = (ArrayList) categoryItems;

		Iterable categoryItemIterable = (Iterable) categoryItemList;
		Collection nonEmptyItems = new ArrayList();

		// Only categories with at least one matching service survive. A category whose d flag is
		// set but which has no matching service is therefore dropped, even though it would have
		// been checked.
		for (Object itemElement : categoryItemIterable) {
			Object obj = itemElement;
			CategoryProps categoryProps = (CategoryProps) obj;
			List list = categoryProps.services;
			if (!list.isEmpty()) {
				nonEmptyItems.add(obj);
			}
		}
		ArrayList servicePairs = (ArrayList) nonEmptyItems;
		return servicePairs;
	}

	public static List purposeItems(TCFData tcfData) {
		Equality.checkParameter(tcfData, "tcfData");
		Iterable purposes = (Iterable) tcfData.b;
		SortComparator sortComparator = new SortComparator(17);
		// Items come out in the comparator's order, not in the order held in tcfData.b.
		Iterable list = CollectionUtils.sortedWith(purposes, (Comparator) sortComparator);

		Iterable sortedPurposes = list;
		Collection purposeItems = new ArrayList();

		for (Object item : sortedPurposes) {
			TCFPurpose purpose = (TCFPurpose) item;
			Boolean include = purpose.e;
			Boolean enabled = purpose.g;
			// A null e becomes false and a null g becomes true. A purpose with both unset
			// therefore yields PurposeProps(false, true, purpose).
			PurposeProps purposeProps = new PurposeProps(include != null ? include.booleanValue() : false,
					enabled != null ? enabled.booleanValue() : true, purpose);

			purposeItems.add(purposeProps);
		}

		List result = CollectionUtils.toList((List) purposeItems);
		return result;
	}

	public static List specialFeatureItems(TCFData tcfData) {
		Equality.checkParameter(tcfData, "tcfData");

		Iterable features = (Iterable) tcfData.c;
		SortComparator sortComparator = new SortComparator(18);
		// As with purposes, the output order is that of the comparator.
		Iterable list2 = CollectionUtils.sortedWith(features, (Comparator) sortComparator);

		Iterable sortedFeatures = list2;
		Collection featureItems = new ArrayList();

		for (Object item : sortedFeatures) {
			TCFSpecialFeature feature = (TCFSpecialFeature) item;
			SpecialFeatureProps specialFeatureProps;
			Boolean include = feature.e;
			// A null e counts as false. Special features carry only this one flag.
			specialFeatureProps = new SpecialFeatureProps(include != null ? include.booleanValue() : false, feature);

			featureItems.add(specialFeatureProps);
		}
		List result = CollectionUtils.toList((List) featureItems);
		return result;
	}
}
