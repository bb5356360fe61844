// Stand-in for Google Mobile Ads' RewardItem (obfuscated name): reward amount and type.
package unnamed;

public class xw1 {
    public final int amount;
    public final String type;

    public xw1(int amount, String type) {
        this.amount = amount;
        this.type = type;
    }

    public int getAmount() {
        return amount;
    }

    public String getType() {
        return type;
    }
}
