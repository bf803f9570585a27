// Stand-in for Google Mobile Ads' RequestConfiguration (obfuscated as e.n.b.c.a.o).
package e.n.b.c.a;

import java.util.List;

public class o {

    public o(int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent, String maxAdContentRating,
             List<String> testDeviceIds, String unused) {
    }
}
