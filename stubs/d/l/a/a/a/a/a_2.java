// Stand-in for the maker's feed banner entry: d() its image URL, f() its text.
package d.l.a.a.a.a;

public class a_2 {
    private final String imageUrl;
    private final String text;

    public a_2(String imageUrl, String text) {
        this.imageUrl = imageUrl;
        this.text = text;
    }

    public String d() {
        return imageUrl;
    }

    public String f() {
        return text;
    }
}
