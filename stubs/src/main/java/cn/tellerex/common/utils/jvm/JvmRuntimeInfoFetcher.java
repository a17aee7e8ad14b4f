// Stand-in for the maker's cn.tellerex.common library (not to be had): facts about the running JVM.
package cn.tellerex.common.utils.jvm;

/**
 * Facts about the running JVM.
 */
public class JvmRuntimeInfoFetcher {

    public static JvmRuntimeInfo getInfo() {
        return new JvmRuntimeInfo(System.getProperty("user.home"));
    }

    /**
     * The JVM's facts.
     */
    public static class JvmRuntimeInfo {

        private final String homeDirectoryOfUser;

        JvmRuntimeInfo(String homeDirectoryOfUser) {
            this.homeDirectoryOfUser = homeDirectoryOfUser;
        }

        /** The user's home directory ({@code user.home}). */
        public String getHomeDirectoryOfUser() {
            return homeDirectoryOfUser;
        }
    }
}
