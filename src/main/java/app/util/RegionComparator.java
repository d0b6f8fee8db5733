/*
 * Orders RegionItem objects by a sort key built from each name. In the key, every Chinese
 * character in U+4E00–U+9FA5 adds its first pinyin reading from pinyin4j, in uppercase with a tone
 * number. getInitial builds a different label: the uppercased first pinyin letter, a space, then
 * the word. Both methods reset the same shared output format before use.
 */
package app.util;

import android.util.Log;

import com.hp.chinastoreapp.model.RegionItem;

import java.util.Comparator;

public class RegionComparator implements Comparator<RegionItem> {

    public boolean loaded=false;
    public net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat pinyinFormat = new net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat();

    /**
     * Example: "北京" gives "B 北京". A word whose first character is not in the ideograph range gets
     * only a leading space, as in " Hong Kong".
     */
    public String getInitial(String word){
        pinyinFormat.setCaseType(net.sourceforge.pinyin4j.format.HanyuPinyinCaseType.UPPERCASE);
        pinyinFormat.setToneType(net.sourceforge.pinyin4j.format.HanyuPinyinToneType.WITH_TONE_NUMBER);
        pinyinFormat.setVCharType(net.sourceforge.pinyin4j.format.HanyuPinyinVCharType.WITH_U_UNICODE);
        char[] chars = word.trim().toCharArray();

        String result = "";
        try {
            if (chars.length > 0 && Character.toString(chars[0]).matches("[\\u4E00-\\u9FA5]+")) {
                // Takes the first letter of the first string that PinyinHelper.toHanyuPinyinStringArray returns for that
                // character.
                result += net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(chars[0], pinyinFormat)[0].substring(0,1);
                result = result.toUpperCase();
            }
        } catch (Exception e) {
            // If the conversion throws, the label falls back to a space followed by the word.
            Log.e("Exception", e.toString());
        }

        result+= " "+word;
        return result;
    }

    @Override
    public int compare(RegionItem emp1, RegionItem emp2) {
        String abb = emp1.getName();
        String abbb = emp2.getName();

        String raw1=abb.substring(0);
        String raw2=abbb.substring(0);

        return toPinyin(raw1).compareTo(toPinyin(raw2));
    }




    /**
     * Each character is appended after any pinyin reading added for it, so Chinese text sorts
     * mainly by pinyin. Other characters keep their own code order.
     */
    public String toPinyin(String word) {

        pinyinFormat.setCaseType(net.sourceforge.pinyin4j.format.HanyuPinyinCaseType.UPPERCASE);
        pinyinFormat.setToneType(net.sourceforge.pinyin4j.format.HanyuPinyinToneType.WITH_TONE_NUMBER);
        pinyinFormat.setVCharType(net.sourceforge.pinyin4j.format.HanyuPinyinVCharType.WITH_U_UNICODE);
        char[] chars = word.trim().toCharArray();

        String result = "";
        try {
            for (int i = 0; i < chars.length; i++) {
                if (Character.toString(chars[i]).matches("[\\u4E00-\\u9FA5]+")) {
                    result += net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(chars[i], pinyinFormat)[0];
                } else if (chars[i] >= 'A' && chars[i] <= 'Z') {
                    result+= Character.toString(chars[i]);
                    result = result.toLowerCase();
                }
                result+= Character.toString(chars[i]);
            }
        } catch (Exception e) {
            // A conversion failure stops the loop, and the key built up to that point is returned.
            Log.e("Exception", e.toString());
        }
        return result;
    }
}
