"""Answers of the stand-in server for the NEWCARS part (dbm new-car list, filters, brand picker,
model page with dealers). Called by server_make_data.py main() after write_dbm():
    import server_newcars; server_newcars.write_all(globals())
Uses that script's world (BRANDS, SERIES, MODELS, DEALERS, CITIES) and its write/zz/img/wan."""


def write_all(w):
    write, zz, img, wan = w['write'], w['zz'], w['img'], w['wan']
    BRANDS, SERIES, MODELS, DEALERS, BRAND = w['BRANDS'], w['SERIES'], w['MODELS'], w['DEALERS'], w['BRAND']
    S = w['S']

    def series_models(sid):
        return [m for m in MODELS if m['series_id'] == sid]

    def series_item(s):
        ms = series_models(s[0])
        lo, hi = min(m['gp'] for m in ms), max(m['gp'] for m in ms)
        return {'brand_id': s[1], 'brand_name': BRAND[s[1]][1], 'series_id': s[0], 'series_name': s[2],
                'model_id': ms[0]['mode_id'], 'pic': ms[0]['img'],
                'price': ('%.2f-%.2f' % (lo, hi)).replace('.00', '') + '万',
                'dealer_price': wan(round(lo * 0.92, 2)), 'level': '轿车' if s[3] == '1' else 'SUV'}

    def lo_price(s):
        return min(m['gp'] for m in series_models(s[0]))

    # ---- new-car list: POST /dbm/newcar/search (page of 10; sort 0 default, 1 highest, 2 lowest)
    def page(items, p, typ='1'):
        return zz({'type': typ, 'total': len(items), 'list': [series_item(s) for s in items[(p - 1) * 10:p * 10]]})

    def by_sort(items, sort):
        if sort == '1':
            return sorted(items, key=lambda s: -lo_price(s))
        if sort == '2':
            return sorted(items, key=lo_price)
        return list(items)

    write('dbm/newcar/search', zz({'type': '1', 'total': 0, 'list': []}))
    for sort in ('0', '1', '2'):
        for p in (1, 2):
            write('dbm/newcar/search@page=%d@sort=%s' % (p, sort), page(by_sort(SERIES, sort), p))
        for b in BRANDS:
            items = by_sort([s for s in SERIES if s[1] == b[0]], sort)
            write('dbm/newcar/search@brand_id=%s@page=1@sort=%s' % (b[0], sort), page(items, 1))
            for s in items:
                write('dbm/newcar/search@brand_id=%s@page=1@series_id=%s@sort=%s' % (b[0], s[0], sort), page([s], 1))
        # body style (car_style = level value: 1 sedan, 2 SUV)
        for st in ('1', '2'):
            items = by_sort([s for s in SERIES if s[3] == st], sort)
            write('dbm/newcar/search@car_style=%s@page=1@sort=%s' % (st, sort), page(items, 1))
        # a few price ranges (万): low-high, empty = no bound
        for r in ('0-15', '15-20', '20-30', '30-', '-15'):
            lo, hi = r.split('-')
            items = [s for s in SERIES if float(lo or 0) <= lo_price(s) < (float(hi) if hi else 1e9)]
            if items:
                write('dbm/newcar/search@page=1@price_range=%s@sort=%s' % (r, sort), page(by_sort(items, sort), 1))
            else:
                # nothing matches: the server suggests the cheapest series instead (type 2)
                write('dbm/newcar/search@page=1@price_range=%s@sort=%s' % (r, sort),
                      page(by_sort(SERIES, '2')[:3], 1, '2'))

    # ---- more filters: /dbm/newcar/filter_construct and /dbm/newcar/filter_num
    nv = lambda pairs: [{'name': n, 'value': v} for n, v in pairs]
    write('dbm/newcar/filter_construct', zz({
        'car_type': [{'name': '轿车', 'value': '1', 'pic_url': img('car1.png')},
                     {'name': 'SUV', 'value': '2', 'pic_url': img('car2.png')},
                     {'name': 'MPV', 'value': '3', 'pic_url': img('car3.png')}],
        'car_structure': nv([('两厢', '1'), ('三厢', '2'), ('掀背', '3')]),
        'displacement_range': nv([('1.6L以下', '0-1.6'), ('1.6-2.0L', '1.6-2.0'), ('2.0L以上', '2.0-')]),
        'gear_box': nv([('手动', '1'), ('自动', '2')]),
        'driver_type': nv([('前驱', '1'), ('后驱', '2'), ('四驱', '3')]),
        'seat_num': nv([('5座', '5'), ('7座', '7')])}))
    write('dbm/newcar/filter_num', zz({'num': len(MODELS)}))
    for st in ('1', '2'):
        write('dbm/newcar/filter_num@car_style=' + st, zz({'num': len([m for m in MODELS if m['structure'] == st])}))
    write('dbm/newcar/filter_num@car_style=3', zz({'num': 0}))
    for b in BRANDS:
        write('dbm/newcar/filter_num@brand_id=' + b[0], zz({'num': len([m for m in MODELS if m['brand_id'] == b[0]])}))

    # ---- brand picker: /dbm/brand/list (and new_list), /dbm/serie/list@brand_id
    cb = lambda b: {'brandid': int(b[0]), 'brandname': b[1], 'brandename': b[2], 'brandimg': img('brand%s.png' % b[0])}
    groups = {'★': [cb(b) for b in BRANDS[:2]]}
    for b in sorted(BRANDS, key=lambda b: b[2]):
        groups.setdefault(b[2][0].upper(), []).append(cb(b))
    brands = zz({'hot_brand': [{'brand_id': int(b[0]), 'brand_name': b[1], 'pic_url': img('brand%s.png' % b[0])} for b in BRANDS[:4]],
                 'all_brand': groups})
    write('dbm/brand/list', brands)
    write('dbm/brand/new_list', brands)
    write('dbm/serie/list', zz({'brand_id': '', 'brand_name': '', 'brand_logo': '', 'new_series': [], 'old_series': []}))
    for b in BRANDS:
        ss = [s for s in SERIES if s[1] == b[0]]
        write('dbm/serie/list@brand_id=' + b[0], zz({
            'brand_id': b[0], 'brand_name': b[1], 'brand_logo': img('brand%s.png' % b[0]),
            'new_series': [{'makename': b[1], 'serielist': [
                {'serieid': int(s[0]), 'seriename': s[2], 'pic': {'largeUrl': series_models(s[0])[0]['img'],
                                                                  'smallUrl': series_models(s[0])[0]['img']}}
                for s in ss[:1]]}],
            'old_series': [{'makename': b[1] + '(停产)', 'serielist': [
                {'serieid': int(s[0]), 'seriename': s[2], 'pic': {'largeUrl': series_models(s[0])[0]['img'],
                                                                  'smallUrl': series_models(s[0])[0]['img']}}
                for s in ss[1:]]}]}))

    # ---- model page: /dbm/model/page_header@model_id, /dbm/model/dealers@brand_id@page
    def header(m):
        return zz({
            'has_pk': '1', 'enquiry_url': S + '/h5/enquiry.html?model_id=' + m['mode_id'],
            'toSellCar': {'display': '1', 'left': '卖车', 'right': '免费估价', 'url': S + '/h5/sell.html'},
            'share_info': {'title': m['mode_name'], 'share_url': S + '/h5/model/%s.html' % m['mode_id'], 'pic': m['img']},
            'brand_info': {'brand_id': m['brand_id'], 'series_id': m['series_id'], 'mode_id': m['mode_id'],
                           'brand_name': m['brand_name'], 'series_name': m['series_name'],
                           'mode_name': m['mode_name'], 'head_title': m['series_name']},
            'cards': [
                {'type': 14, 'title': '图片', 'pic': {'url': m['img']}, 'detail_param': {'count': '12', 'text': '张图片'}},
                {'type': 16, 'title': '价格', 'detail_param': {
                    'price_title': '经销商报价', 'price_text': wan(round(m['gp'] * 0.92, 2)),
                    'guide_price_title': '厂商指导价', 'guide_price_text': wan(m['gp']), 'enquiry_status': '1',
                    'enquiry_url': S + '/h5/enquiry.html?model_id=' + m['mode_id']}},
                {'type': 11, 'title': '参数配置'}, {'type': 18, 'title': '评测'}, {'type': 19, 'title': '口碑'},
                {'type': 21, 'title': '降价'}, {'type': 22, 'title': '活动'},
                {'type': 5, 'title': '金融方案', 'redirect_url': S + '/h5/finance.html'}]})

    write('dbm/model/page_header', zz(None, 16001, '车型不存在'))
    for m in MODELS:
        write('dbm/model/page_header@model_id=' + m['mode_id'], header(m))

    def dealer_row(d, m, i):
        return {'franchiser': d[1], 'fid': d[0], 'address': d[3], 'price': wan(round(m['gp'] * (0.9 + 0.02 * i), 2)),
                'tel': ['4008-123-45%d' % i], 'is_4s': '1', 'is_recommend': '1' if i == 0 else '0',
                'service_area_desc': '服务区域：' + d[3][:6], 'redirect_url': S + '/h5/dealer/%s.html' % d[0],
                'map_url': '', 'preferential_url': '', 'preferential_tag': [], 'enquiry_status': '1',
                'enquiry_url': S + '/h5/enquiry.html?dealer_id=' + d[0]}

    write('dbm/model/dealers', zz({'f_num': 0, 'rows': []}))
    for b in BRANDS:
        m = next(x for x in MODELS if x['brand_id'] == b[0])
        ds = [d for d in DEALERS if b[0] in d[2]] + [d for d in DEALERS if b[0] not in d[2]]
        for order in ('', 'price', 'distance', 'financial'):
            rows = [dealer_row(d, m, i) for i, d in enumerate(ds)]
            if order == 'price':
                rows.sort(key=lambda r: r['price'])
            cond = '@brand_id=%s' % b[0] + ('@order_type=' + order if order else '') + '@page=1'
            write('dbm/model/dealers' + cond, zz({'f_num': len(rows), 'mode_id': m['mode_id'],
                                                  'mode_name': m['mode_name'], 'rows': rows}))

    # ---- compare: /dbm/model/compare_check (model_ids "a,b"): same series -> in the app, else web
    write('dbm/model/compare_check', zz({'compared_status': 1, 'car_info': [],
                                         'detail_url': S + '/h5/compare.html?ids=${model_ids}'}))
    for s in SERIES:
        ms = series_models(s[0])
        if len(ms) >= 2:
            a, b = ms[0]['mode_id'], ms[1]['mode_id']
            for ids in (a + ',' + b, b + ',' + a):
                write('dbm/model/compare_check@model_ids=' + ids, zz({
                    'compared_status': 0, 'detail_url': '',
                    'car_info': [{'series_id': s[0], 'mode_id': x, 'mode_name': MODELS[int(x) - 3001]['mode_name']}
                                 for x in ids.split(',')]}))

    # ---- discounts: /dbm/newcar/reduce_price, promoted dealers: /dbm/dealer/promotion_*
    def reduce_car(m, i):
        d = next(x for x in DEALERS if m['brand_id'] in x[2])
        cut = round(0.5 + (i % 4) * 0.5, 2)
        kinds = ['money', 'gift', 'position', 'other']
        return {'title': m['mode_name'], 'mode_id': m['mode_id'], 'mode_name': m['mode_name'],
                'series_id': m['series_id'], 'brand_id': m['brand_id'], 'car_pic': m['img'],
                'price': wan(round(m['gp'] - cut, 2)), 'origin_price': wan(m['gp']), 'discount': wan(cut),
                'dealer_name': d[1], 'dealer_id': d[0], 'dealer_address': d[3],
                'promotion_type': kinds[i % 4], 'promotion_text': '直降' + wan(cut) if i % 4 == 0 else '',
                'gift_text': '送保养2次' if i % 4 == 1 else '', 'price_change': wan(cut),
                'enquiry_url': S + '/h5/enquiry.html?model_id=' + m['mode_id'],
                'preferential_url': S + '/h5/promotion/%s.html' % m['mode_id']}

    cars = [reduce_car(m, i) for i, m in enumerate(MODELS)]
    write('dbm/newcar/reduce_price', zz({'list': []}))
    write('dbm/newcar/reduce_price@page=1', zz({'list': cars[:10]}))
    write('dbm/newcar/reduce_price@page=2', zz({'list': cars[10:20]}))
    write('dbm/newcar/reduce_price@page=3', zz({'list': cars[20:]}))
    for code, kind in (('1', 'money'), ('2', 'position'), ('3', 'gift')):
        write('dbm/newcar/reduce_price@page=1@promotion_type=' + code, zz({'list': [c for c in cars if c['promotion_type'] == kind]}))
    for sort in ('1', '2'):
        write('dbm/newcar/reduce_price@page=1@sort=' + sort,
              zz({'list': sorted(cars, key=lambda c: float(c['price'][:-1]), reverse=sort == '2')[:10]}))
    for m in MODELS:
        write('dbm/newcar/reduce_price@mode_id=%s@page=1' % m['mode_id'], zz({'list': [c for c in cars if c['mode_id'] == m['mode_id']]}))
        write('dbm/dealer/promotion_list@mode_id=%s@page=1' % m['mode_id'],
              zz({'list': [dict(c, dealer_name=d[1], dealer_id=d[0]) for c in cars if c['mode_id'] == m['mode_id'] for d in DEALERS]}))
        write('dbm/dealer/promotion_info@mode_id=' + m['mode_id'], zz({
            'mode_id': m['mode_id'], 'mode_name': m['mode_name'], 'series_name': m['series_name'], 'pic': m['img'],
            'guide_price': wan(m['gp']), 'lowest_price': wan(round(m['gp'] - 2, 2)), 'dealer_num': len(DEALERS)}))
    write('dbm/dealer/promotion_list', zz({'list': []}))
    write('dbm/dealer/promotion_info', zz(None))
    write('dbm/model/config', zz({'car_type': [{'name': '轿车', 'value': '1', 'pic_url': img('car1.png')},
                                               {'name': 'SUV', 'value': '2', 'pic_url': img('car2.png')}],
                                  'sort_type': [{'name': '默认排序', 'value': '0'}, {'name': '降幅最大', 'value': '1'},
                                                {'name': '价格最低', 'value': '2'}]}))

    # ---- new launches: /dbm/newcar/to_market@type=1|2@page=1
    for t in ('1', '2'):
        items = []
        for i, s in enumerate(SERIES[(int(t) - 1) * 6:(int(t) - 1) * 6 + 6]):
            m = series_models(s[0])[0]
            items.append({'type': 1, 'brand_id': s[1], 'series_id': s[0], 'title': s[2] + ' 2027款',
                          'pic': m['img'], 'price': wan(m['gp']) + '起', 'date': '2026-%02d 上市' % (12 - i)})
        items.append({'type': 2, 'article_id': '1', 'article_type': '1', 'brand_id': '', 'series_id': '',
                      'title': '12月新车上市汇总', 'pic': img('article1.png'), 'price': '', 'date': '2026-12'})
        write('dbm/newcar/to_market@page=1@type=' + t, zz({'data': items}))
    write('dbm/newcar/to_market', zz({'data': []}))

    # ---- content search: hot words, tips, keyword, category, result host
    rec = lambda text, typ, **kw: dict({'text': text, 'keyword': text, 'type': typ}, **kw)
    write('dbm/search/hot_words', zz({'hot_words': [
        dict(rec('宝马3系', '2', brand_id='1', series_id='101'), lighting=1),
        dict(rec('奥迪Q5L', '2', brand_id='2', series_id='202'), lighting=0),
        dict(rec('自驾游', '1', tag_id='11'), lighting=0)]}))
    write('dbm/search/tips', zz([]))
    for b in BRANDS:
        ss = [s for s in SERIES if s[1] == b[0]]
        write('dbm/search/tips@keyword=%s@page=1' % b[1], zz([
            {'title': '品牌', 'count': '1', 'label_type': '3', 'data': [rec(b[1], '3', brand_id=b[0])]},
            {'title': '车系', 'count': str(len(ss)), 'label_type': '2',
             'data': [rec(s[2], '2', brand_id=b[0], series_id=s[0]) for s in ss]}]))
        write('dbm/search/category@keyword=%s@page=1@type=2' % b[1],
              zz([rec(s[2], '2', brand_id=b[0], series_id=s[0], followed_count='120', show_count='36') for s in ss]))
        write('dbm/search/keyword@keyword=' + b[1], zz({'page_type': 2, 'keyword': b[1], 'brand_info': {
            'text': b[1], 'name': b[1], 'brand_id': b[0], 'series_id': '', 'tag_id': '', 'type': '3'}}))
    write('dbm/search/category', zz([]))
    write('dbm/search/keyword', zz({'page_type': 1000, 'keyword': '${keyword}'}))
    write('dbm/search/result', zz({'page_type': 1000, 'keyword': '${keyword}'}))
    write('dbm/search/result@type=1', zz({'page_type': 3, 'keyword': '${text}'}))

    # ---- parameters: /dbm/serie/year_info@series_id, /dbm/model/params (model = JSON of
    # [{series_id, model_id}]; chosen by the model id it contains), /dbm/model/compare
    def params_of(ms):
        def vals(f):
            return [f(m) for m in ms]
        groups = [
            ('基本参数', [('厂商指导价', vals(lambda m: wan(m['gp'])), '1'),
                      ('车身结构', vals(lambda m: '三厢轿车' if m['structure'] == '1' else 'SUV'), '1'),
                      ('首付', vals(lambda m: wan(m['dp'])), '0')]),
            ('发动机', [('排量', vals(lambda m: '1.5T' if '1.5T' in m['mode_name'] else '2.0T'), '1'),
                     ('变速箱', vals(lambda m: '7挡双离合'), '1')]),
            ('安全配置', [('主/副驾驶座安全气囊', vals(lambda m: '●'), '1'),
                      ('倒车影像', vals(lambda m: '●' if '豪华' in m['mode_name'] else '-'), '0')])]
        return zz({'modelInfo': [{'mode_id': m['mode_id'], 'mode_name': m['mode_name'], 'series_name': m['series_name'],
                                  'price': wan(m['gp'])} for m in ms],
                   'params': [{'classInfo': {'name': g}, 'items': [
                       {'name': n, 'values': v, 'official': o, 'same': '1' if len(set(v)) == 1 else '0'} for n, v, o in items]}
                       for g, items in groups]})

    for s in SERIES:
        ms = series_models(s[0])
        write('dbm/serie/year_info@series_id=' + s[0], zz({'yearInfo': [
            {'year': '2021款', 'list': [{'series_id': s[0], 'model_id': m['mode_id']} for m in ms]}]}))
        write('dbm/model/compare@model*=' + ms[0]['mode_id'], params_of(ms))
    for m in MODELS:
        write('dbm/model/params@model*=' + m['mode_id'], params_of([m]))
    write('dbm/model/params', zz({'modelInfo': None, 'params': None}))
    write('dbm/model/compare', zz({'modelInfo': None, 'params': None}))
    write('dbm/serie/year_info', zz({'yearInfo': []}))

    # ---- events of a model / series: /dbm/newcar/events@page=1 (@news_type=1|2)
    types = [{'news_type_id': '', 'news_type_name': '全部活动'}, {'news_type_id': '1', 'news_type_name': '降价促销'},
             {'news_type_id': '2', 'news_type_name': '试驾活动'}]
    def ev(i, kind):
        d = DEALERS[i % len(DEALERS)]
        return {'news_id': str(900 + i), 'title': ('%s：到店享优惠' if kind == '1' else '%s：周末试驾会') % d[1][2:8],
                'pic': img('banner%d.png' % (i % 2 + 1)), 'date': '2026-12-%02d' % (10 + i), 'dealer_name': d[1],
                'detail_url': S + '/h5/event/%d.html' % (900 + i)}
    allev = [ev(i, '1' if i % 2 == 0 else '2') for i in range(6)]
    write('dbm/newcar/events', zz({'news_list': [], 'news_type_list': types}))
    write('dbm/newcar/events@page=1', zz({'news_list': allev, 'news_type_list': types}))
    for k in ('1', '2'):
        write('dbm/newcar/events@news_type=%s@page=1' % k,
              zz({'news_list': [e for i, e in enumerate(allev) if (i % 2 == 0) == (k == '1')], 'news_type_list': types}))

    # ---- new-car home (UxinNewCarFragment): brands by letter, guess-you-like series
    write('dbm/newcar/brands', brands)
    write('dbm/newcar/guess_like', zz({'guess_u_like': [
        {'brand_id': s[1], 'series_id': s[0], 'type': '2', 'title': s[2],
         'price': ('%.2f' % lo_price(s)).rstrip('0').rstrip('.'),
         'pic_url': series_models(s[0])[0]['img'], 'pic_url_big': series_models(s[0])[0]['img']} for s in SERIES[:6]]}))
