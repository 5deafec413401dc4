// Stand-in for the cloud virus-scan SDK's per-app result (obfuscated name d.u.a.b.b_2): package,
// APK path, score (0 clean .. 10 malicious), summary lines and threat name (null when clean).
package d.u.a.b;

public class b_2 {
    private final String packageName;
    private final String apkPath;
    private final int score;
    private final String[] summary;
    private final String virusName;

    public b_2(String packageName, String apkPath, int score, String[] summary, String virusName) {
        this.packageName = packageName;
        this.apkPath = apkPath;
        this.score = score;
        this.summary = summary;
        this.virusName = virusName;
    }

    /** Package name. */
    public String d() {
        return packageName;
    }

    /** APK path. */
    public String a() {
        return apkPath;
    }

    /** Score. */
    public int e() {
        return score;
    }

    /** Summary lines. */
    public String[] f() {
        return summary;
    }

    /** Threat name. */
    public String h() {
        return virusName;
    }
}
