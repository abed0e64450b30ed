"""Stand-in answers of the usedcore part (content app's used-car market, dbm/u2/*). The plain pages
(dbm/u2/search/list@offset=0|20, @brandid=..) are written by server_make_data.py (write_dbm). Here:
the market list by the sort bar's order and the price popup's ranges, and by a searched brand or
series name, so that a sort, a price or a keyword changes what the list shows."""

README = """  usedcore part (server_part_usedcore.py): dbm/u2/search/list (content app's used-car market)
                         @orderby=1 price high, 2 price low, 3 mileage least, 4 newest year,
                         7 newest listed (pages @offset=0 / @offset=20 of each);
                         @pricemin=A@pricemax=B for the price popup's cells (5万以内 0-5 .. 50万以上
                         50-0, also with each orderby): the cars in the range, one page;
                         @keyword= or @query=<brand or series name>: its cars, one page
                         ~empty: no car found (the market then shows "guess you like")
"""

# the server's sort codes (CarFilterUtils.putSortParam) and how each orders the cars
ORDERS = {
    '1': lambda c: -c['price'],
    '2': lambda c: c['price'],
    '3': lambda c: c['mileage'],
    '4': lambda c: -int(c['year']),
    '7': lambda c: -int(c['car_id']),
}
# the price popup's cells in 万 (PriceFilterPopWindow: upper 0 = no upper limit)
PRICES = [('0', '5'), ('5', '10'), ('10', '15'), ('15', '20'), ('20', '30'), ('30', '50'), ('50', '0')]


def write_all(w=None):
    if w is None:
        import __main__
        w = vars(__main__)
    write, u2, svld, used = w['write'], w['u2'], w['svld'], w['USED']

    def page(items, offset, total):
        return u2({'list': [svld(c) for c in items], 'total': str(total), 'offset': str(offset),
                   'n_p': '1', 'c_p': '1', 'st': '0', 'cartext': '为您找到%d辆车' % total, 'search_bsms': []})

    newest = sorted(used, key=lambda c: -int(c['car_id']))
    for code, key in ORDERS.items():
        cars = sorted(newest, key=key)
        write('dbm/u2/search/list@offset=0@orderby=' + code, page(cars[:20], 20, len(cars)))
        write('dbm/u2/search/list@offset=20@orderby=' + code, page(cars[20:], len(cars), len(cars)))
    for low, high in PRICES:
        cars = [c for c in newest if float(low) <= c['price'] and (high == '0' or c['price'] <= float(high))]
        cond = '@offset=0@pricemax=%s@pricemin=%s' % (high, low)
        write('dbm/u2/search/list' + cond, page(cars, len(cars), len(cars)))
        for code, key in ORDERS.items():
            write('dbm/u2/search/list%s@orderby=%s' % (cond, code), page(sorted(cars, key=key), len(cars), len(cars)))
    write('dbm/u2/search/list~empty', page([], 0, 0))
    names = {}
    for c in newest:
        names.setdefault(c['brand_name'], []).append(c)
        names.setdefault(c['series_name'], []).append(c)
    for name, cars in names.items():
        write('dbm/u2/search/list@keyword=%s@offset=0' % name, page(cars, len(cars), len(cars)))
        write('dbm/u2/search/list@offset=0@query=%s' % name, page(cars, len(cars), len(cars)))
