// Stand-in server (see ApiServer): the other paths of the content app (dbm/user, msg, show, feed, comment, u2, live,
// upload, special ...), envelope Routes.zz(..) (dbm/u2/*: Routes.market(..)), answered from the records.
package apiserver;

final class ContentRoutes {

    static void register() {
    }
}
