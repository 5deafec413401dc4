// Stand-in for the cloud virus-scan SDK's scan listener (obfuscated name d.u.a.a.e_2). The client
// calls these on the main thread.
package d.u.a.a;

import d.u.a.b.b_2;
import d.u.a.b.d_2;

import java.util.List;

public abstract class e_2 {

    /** Scan started. */
    public abstract void b();

    /** Packages queued: their count and records. */
    public abstract void a(int count, List<d_2> packages);

    /** One package scored. */
    public abstract void a(int current, int total, b_2 result);

    /** Scan failed with an error code (2: no samples to scan). */
    public abstract void a(int errorCode);

    /** Scan cancelled. */
    public abstract void a();

    /** Scan finished with every package's result. */
    public abstract void a(List<b_2> results);
}
