// Stand-in for a non-public internal of the Usercentrics consent SDK (not served by Maven Central),
// under the name the app's code gives it: a consent layer page with its header and footer views;
// here it keeps what it was given to show.
package page;

import footer.FooterModel;
import header.HeaderModel;

public final class PageView {
    public Object headerConfig;
    public HeaderModel header;
    public FooterModel footer;
    public PageContent content;

    public static HeaderBinder headerView(PageView page) {
        return new HeaderBinder(page);
    }

    public static FooterBinder footerView(PageView page) {
        return new FooterBinder(page);
    }

    public static void showContent(PageView page, PageContent content) {
        page.content = content;
    }

    public static final class HeaderBinder {
        private final PageView page;

        HeaderBinder(PageView page) {
            this.page = page;
        }

        public void bind(Object config, HeaderModel header) {
            this.page.header = header;
        }
    }

    public static final class FooterBinder {
        private final PageView page;

        FooterBinder(PageView page) {
            this.page = page;
        }

        public void bind(FooterModel footer) {
            this.page.footer = footer;
        }
    }
}
