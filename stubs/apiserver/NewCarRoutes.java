// Stand-in server (see ApiServer): the new-car paths of the content app (dbm/newcar, model, dealer, search, pic,
// praise, serie, brand), envelope Routes.zz(..), answered from the records.
package apiserver;

final class NewCarRoutes {

    static void register() {
    }
}
