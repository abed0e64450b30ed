"""Stand-in answers of the NEWCARS part added in session 2: the brand pages' recommendations
(search home / new-car brand page) and the car-part picture pickers (models, colours)."""

README = '''  Brand page / search home  dbm/search/recommend: hot series, car levels, brands by letter
                            ("★" = recommended; the app drops it)
  Car-part model picker     dbm/pic/models@series_id=ID (@color_id=C: models in that colour)
  Car-part colour picker    dbm/pic/colors@series_id=ID (@model_id=M: that model's colours)
  Model-year popup          dbm/search/models@series_id=ID: 全部车型, then 2021款 with the models
  Series of a car level     dbm/serie/carlevel@type_id=1 (轿车) / 2 (SUV): the series by maker
  Car-part pictures         dbm/pic/part_head@series_id=ID (tabs 外观/内饰/细节, body parts),
                            dbm/pic/ask_price@series_id=ID ({url}), dbm/show/part_pics@page=1
                            @position_type=1..3@seriesid=ID (4 pictures; @colorid=C: 2 of them)
  Word-of-mouth list        dbm/praise/list@tab_id=0: tabs 全部/好评/槽点; @page=1@tab_id=0..2: posts
  A series' word of mouth   dbm/praise/tabs (the same tabs), dbm/praise/series_header@series_id=ID
                            (car, prices, cards, scores, purposes), dbm/praise/series_list@filter=0..2
                            @page=1@series_id=ID (posts + the series' score)
'''

COLORS = [  # id, name, rgb, kinds (1 exterior, 2 interior)
    ('11', '矿石白', '#F2F2F2', '1'), ('12', '宝石青', '#1F4E79', '1'), ('13', '黑色', '#111111', '1'),
    ('21', '摩卡棕', '#6B4A35', '2'), ('22', '黑色', '#111111', '2'),
]


def write_all(w=None):
    if w is None:  # called by server_make_data.main(): its world is the running script's
        import __main__
        w = vars(__main__)
    write, zz, img, S = w['write'], w['zz'], w['img'], w['S']
    BRANDS, SERIES, MODELS = w['BRANDS'], w['SERIES'], w['MODELS']

    # ---- SEARCH_RECOMMEND: POST /dbm/search/recommend
    letters = {}
    for bid, name, ename in BRANDS:
        letters.setdefault(ename[0].upper(), []).append(
            {'brandid': int(bid), 'brandname': name, 'brandename': ename, 'brandimg': img('brand%s.png' % bid)})
    car_brand = dict(sorted(letters.items()))
    car_brand['★'] = [letters['B'][0]]
    hot = [{'brand_id': s[1], 'series_id': s[0], 'text': s[2], 'type': '2'} for s in SERIES[::3]]
    levels = [{'text': '轿车', 'type_id': '1', 'carlevel_type': '1', 'type': '5'},
              {'text': 'SUV', 'type_id': '2', 'carlevel_type': '2', 'type': '5'}]
    topics = [{'tag_id': '7101', 'type': '1', 'text': '#宝马3系车友会#'}]
    write('dbm/search/recommend', zz({'car_series': hot, 'topic': topics, 'car_level': levels, 'car_brand': car_brand}))

    # ---- PIC_MODELS / PIC_COLORS: the car-part pictures of a series
    def colors_of(model_index):
        # the cheaper trim comes in every colour, the dearer one not in 矿石白
        return [c for c in COLORS if not (model_index == 1 and c[0] == '11')]

    def color_groups(cols):
        groups = []
        for kind, title in (('1', '外观颜色'), ('2', '内饰颜色')):
            lst = [{'color_id': c[0], 'color': c[2], 'color_name': c[1], 'pic_count': str(6 + int(c[0]) % 5)}
                   for c in cols if c[3] == kind]
            groups.append({'title': title, 'position_type': kind, 'color_list': lst})
        return groups

    write('dbm/pic/models', zz({'list': []}))
    write('dbm/pic/colors', zz([]))
    for s in SERIES:
        ms = [m for m in MODELS if m['series_id'] == s[0]]
        write('dbm/pic/models@series_id=%s' % s[0],
              zz({'list': [{'model_id': m['mode_id'], 'model_name': m['mode_name']} for m in ms]}))
        for c in COLORS:
            has = [m for i, m in enumerate(ms) if c in colors_of(i)]
            if len(has) != len(ms):
                write('dbm/pic/models@color_id=%s@series_id=%s' % (c[0], s[0]),
                      zz({'list': [{'model_id': m['mode_id'], 'model_name': m['mode_name']} for m in has]}))
        write('dbm/pic/colors@series_id=%s' % s[0], zz(color_groups(COLORS)))
        for i, m in enumerate(ms):
            write('dbm/pic/colors@model_id=%s@series_id=%s' % (m['mode_id'], s[0]), zz(color_groups(colors_of(i))))

    # ---- SEARCH_MODELS (SelectModelPopupWindow): a series' models by year, with show counts
    write('dbm/search/models', zz([]))
    for s in SERIES:
        ms = [m for m in MODELS if m['series_id'] == s[0]]
        rows = [{'model_id': m['mode_id'], 'model_name': m['mode_name'].split(' ', 1)[1], 'new_car': '新车',
                 'show_count': str(3 + i)} for i, m in enumerate(ms)]
        write('dbm/search/models@series_id=%s' % s[0], zz([
            {'text': '全部车型', 'show_text': '全部', 'show_count': str(sum(3 + i for i in range(len(ms)))), 'list': []},
            {'text': '2021款', 'show_text': '2021款', 'show_count': str(sum(3 + i for i in range(len(ms)))), 'list': rows}]))

    # ---- CARLEVEL_SERIES_URL (SelectModelSeriesActivity from a car level): the level's series by maker
    BRAND = w['BRAND']
    for type_id in ('1', '2'):
        serie = {}
        for s in SERIES:
            if s[3] != type_id:
                continue
            b = BRAND[s[1]]
            groups = serie.setdefault(b[2][0].upper(), [])
            group = next((g for g in groups if g['makename'] == b[1]), None)
            if group is None:
                group = {'makename': b[1], 'serielist': []}
                groups.append(group)
            lo = min(m['gp'] for m in MODELS if m['series_id'] == s[0])
            group['serielist'].append({'serieid': s[0], 'seriename': s[2], 'brandid': s[1],
                                       'pic': img('car1.png'), 'price': '%.2f万起' % lo})
        write('dbm/serie/carlevel@type_id=%s' % type_id, zz({'serie': dict(sorted(serie.items()))}))

    # ---- car-part picture screen (VehiclePartDetailActivity): tabs, ask-price page, pictures
    KINDS = [('1', '外观'), ('2', '内饰'), ('3', '细节')]
    write('dbm/pic/part_head', zz({'pic_header': [], 'car_body_category': []}))
    write('dbm/pic/ask_price', zz({'url': ''}))
    for s in SERIES:
        write('dbm/pic/part_head@series_id=%s' % s[0], zz({
            'pic_header': [{'title': t, 'position_type': k, 'brandid': s[1], 'seriesid': s[0], 'modelid': '',
                            'colorid': ''} for k, t in KINDS],
            'car_body_category': [{'position_type': '31', 'name': '车灯'}, {'position_type': '32', 'name': '轮毂'},
                                  {'position_type': '33', 'name': '座椅'}]}))
        write('dbm/pic/ask_price@series_id=%s' % s[0], zz({'url': S + '/h5/askprice/%s.html' % s[0]}))
    write('dbm/show/part_pics', zz({'data': []}))
    for k, t in KINDS:
        for s in SERIES:
            pics = [{'show_id': '%s%s%02d' % (s[0], k, i), 'type': '1',
                     'pic': {'url': img('car%d.png' % ((i + int(k)) % 8 + 1)), 'width': '640', 'height': '480',
                             'pic_car_info': {'brand_id': s[1], 'series_id': s[0], 'car_name': s[2],
                                              'car_des': '%s %s图 %d' % (s[2], t, i + 1)}}} for i in range(4)]
            write('dbm/show/part_pics@page=1@position_type=%s@seriesid=%s' % (k, s[0]), zz({'data': pics}))
            # a picked colour (colorid) keeps the pictures in that colour: every other one
            for c in COLORS:
                if c[3] == k:
                    write('dbm/show/part_pics@colorid=%s@page=1@position_type=%s@seriesid=%s' % (c[0], k, s[0]),
                          zz({'data': pics[int(c[0]) % 2::2]}))

    # ---- PRAISE_LIST (PraiseListActivity and its TabFragment pages): tabs, then each tab's posts
    import server_feeds as F
    tabs = [{'id': '0', 'tab_name': '全部'}, {'id': '1', 'tab_name': '好评'}, {'id': '2', 'tab_name': '槽点'}]
    write('dbm/praise/list@tab_id=0', zz({'tabs': tabs, 'list': []}))
    for t, part in (('0', F.SHOWS[:6]), ('1', F.SHOWS[:3]), ('2', F.SHOWS[3:5])):
        write('dbm/praise/list@page=1@tab_id=%s' % t, zz({'tabs': tabs, 'list': [F.show(s) for s in part]}))

    # ---- a series' word of mouth (CommunityListSeriesActivity, from the model page's card 19)
    write('dbm/praise/tabs', zz({'tabs': tabs}))
    write('dbm/praise/series_list', zz({'list': []}))
    for s in SERIES:
        ms = [m for m in MODELS if m['series_id'] == s[0]]
        lo, hi = min(m['gp'] for m in ms), max(m['gp'] for m in ms)
        write('dbm/praise/series_header@series_id=%s' % s[0], zz({
            'enquiry_url': S + '/h5/askprice/%s.html' % s[0],
            'series_info': {'series_name': s[2], 'pic_info': {'url': ms[0]['img']},
                            'price_title': '厂商指导价', 'price_text': '%.2f-%.2f万' % (lo, hi)},
            'detail_card': {'title': '参数配置', 'text': '%d款车型' % len(ms)},
            'pic_card': {'title': '图片实拍', 'text': '12张', 'count': 12},
            'summery_score': {'score': '4.5', 'article_text': '128人参与评价'},
            'details_description': [{'title': t, 'score': sc} for t, sc in
                                    (('外观', '4.8'), ('内饰', '4.3'), ('空间', '4.1'), ('动力', '4.6'), ('油耗', '3.9'))],
            'purpose': {'title': '购车用途', 'purpose_list': [{'text': '上下班', 'percent': '46%'},
                                                            {'text': '自驾游', 'percent': '32%'},
                                                            {'text': '接送孩子', 'percent': '22%'}]}}))
        for f, part in (('0', F.SHOWS[:6]), ('1', F.SHOWS[:3]), ('2', F.SHOWS[3:5])):
            write('dbm/praise/series_list@filter=%s@page=1@series_id=%s' % (f, s[0]), zz({
                'list': [F.show(x) for x in part],
                'addition': {'series': {'score': '4.5', 'num': '128人参与评价'}}}))
