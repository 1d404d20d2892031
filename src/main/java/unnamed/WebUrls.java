/*
 * Holds the paths of server web pages, which WebNavigator turns into full addresses.
 */
package unnamed;

/**
 * Paths of the server's web pages.
 */
public class WebUrls {

    public static final String WITHDRAW_RULE = "huyi_frontend_service/withdraw_rule";
}
