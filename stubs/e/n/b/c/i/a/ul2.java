// Stand-in for Google Mobile Ads' request builder (obfuscated as e.n.b.c.i.a.ul2): test devices d, network extras b.
package e.n.b.c.i.a;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class ul2 {
    public final List<String> d = new ArrayList<>();
    public final Bundle b = new Bundle();
}
