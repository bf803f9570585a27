// Stand-in for the HiAd ad service that the ad views and their helpers report to: it keeps every report it is handed.
package com.huawei.openalliance.ad;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AdService {
    /** Each report as handed over: its name, then its values. */
    public static final List<List<Object>> reports = new ArrayList<>();

    public static void report(Object... report) {
        reports.add(Arrays.asList(report));
    }
}
