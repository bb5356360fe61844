/*
 * Maps an ad unit id to an effective ad unit id using a JSON object keyed by adapter id, where
 * each key holds an array of rule entries with "including" and "excluding" regex lists.
 * findEffectiveAdUnitId walks one adapter's entries in array order and returns the effective id of
 * the first entry whose include rules match and whose exclude rules do not. hasRegexMatch does the
 * matching and reads a feature flag for each rule to decide whether it is compiled
 * case-insensitively.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class AdUnitMapper {

    public static final KindedHandler helper = new KindedHandler(17);

    /**
     * Returns "" when the map is null, when the adapter id has no array, or when no entry
     * qualifies; an entry without an "including" array never qualifies because hasRegexMatch
     * returns false for a null list.
     */
    public static String findEffectiveAdUnitId(JSONObject microJsonRtbAdapterMap, String effectiveAdUnitId, String rtbAdapterId) {
        JSONArray jsonData;
        int index = 0;
        String effectiveAdUnitIdTemp;
        JSONObject jsonObject;
        if (microJsonRtbAdapterMap != null && (jsonData = microJsonRtbAdapterMap.optJSONArray(rtbAdapterId)) != null) {
            while (index < jsonData.length()) {
                jsonObject = jsonData.optJSONObject(index);

                if (jsonObject != null) {
                    JSONArray inc = jsonObject.optJSONArray("including");
                    JSONArray ex = jsonObject.optJSONArray("excluding");
                    if (hasRegexMatch(inc, effectiveAdUnitId) && !hasRegexMatch(ex, effectiveAdUnitId)) {
                        // A qualifying entry that lacks "effective_ad_unit_id" still ends the
                        // search and yields "".
                        effectiveAdUnitIdTemp = jsonObject.optString("effective_ad_unit_id", "");
                        return effectiveAdUnitIdTemp;
                    }
                }
                ++index;
            }
        }
        return "";
    }

    public static boolean hasRegexMatch(JSONArray rulesList, String str) {
        Pattern pattern;
        if (rulesList != null && str != null) {
            for(int i = 0; i < rulesList.length(); ++i) {
                String rule = rulesList.optString(i);

                try {
                    boolean caseInsensitive = ((Boolean) FlagStore.instance.reader.get(FeatureFlags.CASE_INSENSITIVE_AD_UNIT_REGEX)).booleanValue();
                    if (caseInsensitive) {
                        // Flag value 2 is Pattern.CASE_INSENSITIVE.
                        pattern = Pattern.compile(rule, 2);
                    } else {
                        pattern = Pattern.compile(rule);
                    }

                    Matcher matcher = pattern.matcher(str);
                    // lookingAt anchors at the start but not at the end, so rule "abc" matches
                    // "abcdef" but not "xabc".
                    if (matcher.lookingAt()) {
                        return true;
                    }
                } catch (PatternSyntaxException e) {
                    // An invalid rule is reported and skipped, and the remaining rules are still
                    // tried.
                    Services.INSTANCE.errorReporter.report("RtbAdapterMap.hasAtleastOneRegexMatch", e);
                }
            }
        }

        return false;
    }
}
