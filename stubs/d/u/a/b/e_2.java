// Stand-in for the cloud virus-scan SDK's server region (obfuscated name d.u.a.b.e_2).
package d.u.a.b;

public enum e_2 {
    INTL
}
