/*
 * Builds a fixed map from fourteen category titles to child-item lists for an expandable list.
 * Each call to getData creates a fresh map, and nothing is kept between calls.
 */
package com.britevik.bangla;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Dummy Data for ExpandableListView
public class ExpandableListDataPump {
    public static Map<String, List<String>> getData() {
        Map<String, List<String>> expandableListDetail = new HashMap<String, List<String>>();

        // Only one list is created, so every key maps to this same instance. Adding or removing an
        // entry under one title changes it under all titles.
        List<String> subCat_list = new ArrayList<String>();
        subCat_list.add("sub cat 1");
        subCat_list.add("sub cat 2");
        subCat_list.add("sub cat 3");
        subCat_list.add("sub cat 4");
        subCat_list.add("sub cat 5");

        // HashMap keeps no insertion order, so iterating the keys may not give these titles in the
        // order written here.
        expandableListDetail.put("National", subCat_list);
        expandableListDetail.put("Politics", subCat_list);
        expandableListDetail.put("Biz-Econ", subCat_list);
        expandableListDetail.put("International", subCat_list);
        expandableListDetail.put("Country", subCat_list);
        expandableListDetail.put("Sports", subCat_list);
        expandableListDetail.put("Entertainment", subCat_list);
        expandableListDetail.put("Lifestyle", subCat_list);
        expandableListDetail.put("Sci-Tech", subCat_list);
        expandableListDetail.put("Feature", subCat_list);
        expandableListDetail.put("Opinion", subCat_list);
        expandableListDetail.put("Jokes", subCat_list);
        expandableListDetail.put("Education", subCat_list);
        expandableListDetail.put("Environment", subCat_list);

        return expandableListDetail;
    }
}
