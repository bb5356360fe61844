// Stand-in for a device-information collector internal (obfuscated): ciphered id history entry.
package unnamed;

public class at2 {
    public String a;
    public String b;
}
