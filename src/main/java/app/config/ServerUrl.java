package app.config;

public class ServerUrl {

    /**
     * The setting (a system property) that points the cloud server at another address, such as
     * the stand-in server on this machine. Without it the addresses below stand.
     */
    public static final String SERVER_URL_SETTING = "police.server.url";

    /**
     * isOpsUseHttps (default true) picks the scheme and getOpsHttpHost picks the host. Any host
     * value other than HOST_LUANDAN or HOST_DEVELOPER, including HOST_ONLINE, gets the default
     * URL.
     */
    public static String getServerUrl() {
        String configured = System.getProperty(SERVER_URL_SETTING);
        if (configured != null && !configured.isEmpty()) {
            return configured;
        }
        if (AppPrefs.isOpsUseHttps()) {
            switch (AppPrefs.getOpsHttpHost()) {
                case AppPrefs.HOST_LUANDAN:
                    return "https://test.iot.server.example:443";
                case AppPrefs.HOST_DEVELOPER:
                    return "https://develop.iot.server.example:8888";
                default:
                    return "https://iot.server.example:443";
            }
        } else {
            switch (AppPrefs.getOpsHttpHost()) {
                case AppPrefs.HOST_LUANDAN:
                    return "http://test.iot.server.example:80";
                case AppPrefs.HOST_DEVELOPER:
                    return "http://develop.iot.server.example:8888";
                default:
                    return "http://iot.server.example:80";
            }
        }
    }
}
