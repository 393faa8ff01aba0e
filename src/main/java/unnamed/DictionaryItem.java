/*
 * Plain holder for one word, its meaning and an example string, each starting as an empty string,
 * plus one static list shared by all callers.
 */
package unnamed;

import java.util.ArrayList;

public class DictionaryItem {

    String word = "";
    String meaning = "";
    String example = "";
    /**
     * One list for the whole process; getInstances hands back this same object.
     */
    static ArrayList<DictionaryItem> instances = new ArrayList<>();

    public void setWord(String word) {
        this.word = word;
    }

    public String getMeaning() {
        return meaning;
    }

    public void setMeaning(String meaning) {
        this.meaning = meaning;
    }

    public String getExample() {
        return example;
    }

    public void setExample(String example) {
        this.example = example;
    }

    public static ArrayList<DictionaryItem> getInstances() {
        return instances;
    }

}
