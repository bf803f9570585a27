package app.model;

/** A bundled article of the home screen. */
public class ArticleInfo {

    public final String title;
    public final String url;

    public ArticleInfo(String title, String url) {
        this.title = title;
        this.url = url;
    }

    @Override
    public String toString() {
        return title;
    }
}
