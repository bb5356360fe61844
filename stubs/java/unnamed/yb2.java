// Stand-in for Google Mobile Ads' OnUserEarnedRewardListener (obfuscated name): told of an earned reward.
package unnamed;

public interface yb2 {
    void h(xw1 reward);
}
