#!/usr/bin/env python3
"""Writes the stand-in server's answers (stubs/apiserver/data/**.json) from one small world:
6 cities, 6 brands, 12 series, 24 new-car models, 24 used cars, 3 dealers, 3 articles.
Run: python3 tools/server/server_make_data.py  (rewrites the generated files; README.txt,
sets.txt and img/ are written too)."""
import json, os, shutil

ROOT = '/work/main/stubs/apiserver/data'
S = '${server}'


def img(name):
    return S + '/img/' + name


def write(path, obj, raw=None):
    """path relative to data/ without .json; obj is dumped; @@RAW:x@@ strings become x unquoted."""
    full = os.path.join(ROOT, path + '.json')
    os.makedirs(os.path.dirname(full), exist_ok=True)
    text = json.dumps(obj, ensure_ascii=False, indent=1)
    if len(text) > 3000:  # big answers on few lines
        text = json.dumps(obj, ensure_ascii=False, separators=(',', ':'))
    while '"@@RAW:' in text:
        a = text.index('"@@RAW:')
        b = text.index('@@"', a)
        text = text[:a] + text[a + 7:b] + text[b + 3:]
    with open(full, 'w', encoding='utf-8') as f:
        f.write(text + '\n')


def zz(data, code=0, msg='ok'):
    return {'code': code, 'msg': msg, 'data': data}


def u2(data, code=2, message=''):
    return {'code': code, 'message': message, 'version': '1', 'extra': '', 'data': data}


# ---------------------------------------------------------------- world
CITIES = [  # id, name, ename, province, is_zz (new/rent cars), is_u2_zz (used cars), letter
    ('201', '北京', 'beijing', '1', '1', '1', 'B'),
    ('202', '上海', 'shanghai', '2', '1', '1', 'S'),
    ('203', '广州', 'guangzhou', '3', '1', '0', 'G'),
    ('204', '深圳', 'shenzhen', '3', '0', '1', 'S'),
    ('205', '成都', 'chengdu', '4', '1', '1', 'C'),
    ('901', '拉萨', 'lasa', '9', '0', '0', 'L'),
]
BRANDS = [('1', '宝马', 'baoma'), ('2', '奥迪', 'aodi'), ('3', '大众', 'dazhong'),
          ('4', '丰田', 'fengtian'), ('5', '本田', 'bentian'), ('6', '日产', 'richan')]
SERIES = [  # id, brand, name, structure (1 sedan, 2 SUV), guide price 万 of the cheaper model
    ('101', '1', '宝马3系', '1', 29.39), ('102', '1', '宝马X1', '2', 28.98),
    ('201', '2', '奥迪A4L', '1', 30.58), ('202', '2', '奥迪Q5L', '2', 38.78),
    ('301', '3', '朗逸', '1', 11.29), ('302', '3', '迈腾', '1', 18.99),
    ('401', '4', '卡罗拉', '1', 11.98), ('402', '4', '凯美瑞', '1', 17.98),
    ('501', '5', '思域', '1', 12.99), ('502', '5', '雅阁', '1', 16.98),
    ('601', '6', '轩逸', '1', 9.98), ('602', '6', '奇骏', '2', 18.88),
]
TRIMS = [('2021款 1.5T 自动舒适版', 0.0), ('2021款 2.0T 自动豪华版', 4.0)]
BRAND = {b[0]: b for b in BRANDS}
DEALERS = [  # id, name, brands, address, lng, lat
    ('7001', '北京星德宝汽车销售服务有限公司', ('1', '2'), '北京市朝阳区东四环北路6号', '116.490', '39.953'),
    ('7002', '北京运通兴宝汽车销售服务有限公司', ('3', '4'), '北京市海淀区北清路68号', '116.268', '40.063'),
    ('7003', '北京东方联合汽车销售服务有限公司', ('5', '6'), '北京市丰台区南四环西路188号', '116.292', '39.829'),
]


def dealer_of(brand_id):
    return next(d for d in DEALERS if brand_id in d[2])


def wan(x):
    return ('%.2f' % x).rstrip('0').rstrip('.') + '万'


MODELS = []  # new cars
n = 0
for s in SERIES:
    for t, extra in TRIMS:
        n += 1
        gp = round(s[4] + extra, 2)
        dp = round(gp * 0.1, 2)
        mp = int(round(gp * 10000 * 0.9 / 36 * 1.08, -1))
        MODELS.append({
            'mode_id': str(3000 + n), 'series_id': s[0], 'series_name': s[2], 'brand_id': s[1],
            'brand_name': BRAND[s[1]][1], 'mode_name': '%s %s' % (s[2], t), 'structure': s[3],
            'gp': gp, 'dp': dp, 'mp': mp, 'img': img('car%d.png' % ((n - 1) % 8 + 1)),
            'dealer': dealer_of(s[1])[0], 'rank': n})
MODEL = {m['mode_id']: m for m in MODELS}

USED = []
for i, s in enumerate(SERIES * 2):
    year = 2015 + i % 6
    price = round(s[4] * (0.45 + 0.05 * (year - 2015)) + (i % 3) * 0.6, 2)
    mileage = round(0.6 + (2021 - year) * 1.3 + (i % 4) * 0.4, 1)
    m = MODELS[(i % 12) * 2 + (i // 12)]
    USED.append({
        'car_id': str(80001 + i), 'series_id': s[0], 'series_name': s[2], 'brand_id': s[1],
        'brand_name': BRAND[s[1]][1], 'mode_id': m['mode_id'],
        'mode_name': '%d款 %s' % (year, m['mode_name'].split(' ', 2)[2]),
        'car_name': '%s %d款 %s' % (s[2], year, m['mode_name'].split(' ', 2)[2]),
        'year': str(year), 'regist_date': '%d-0%d' % (year, i % 9 + 1), 'price': price,
        'mileage': mileage, 'img': img('car%d.png' % (i % 8 + 1)), 'structure': s[3],
        'dp': round(price * 0.3, 2), 'mp': int(round(price * 10000 * 0.7 / 36 * 1.1, -1)),
        'city': CITIES[i % 2]})

# values of the find-car filter config (online config 110 / 111)
DP_LIST = [('不限', ''), ('1万以内', '0-1'), ('1-2万', '1-2'), ('2-3万', '2-3'), ('3万以上', '3-')]
MP_LIST = [('不限', ''), ('3000以内', '0-3000'), ('3000-5000', '3000-5000'), ('5000以上', '5000-')]
SORTS = [('默认排序', '0'), ('价格最低', '1'), ('价格最高', '2'), ('首付最低', '3')]


def in_range(v, r):
    lo, hi = r.split('-')
    return float(lo or 0) <= v < (float(hi) if hi else 1e9)


def sort_key(s, price_key):
    if s == '1':
        return lambda c: c[price_key]
    if s == '2':
        return lambda c: -c[price_key]
    if s == '3':
        return lambda c: c['dp']
    return None


# ---------------------------------------------------------------- zz (app shell, dbm envelope)
def new_item(m):
    return {'car_id': '', 'mode_id': m['mode_id'], 'mode_name': m['mode_name'],
            'car_name': m['mode_name'], 'series_id': m['series_id'], 'series_name': m['series_name'],
            'brand_id': m['brand_id'], 'brand_name': m['brand_name'], 'img_url': m['img'],
            'price_text': '指导价', 'price': wan(m['gp']), 'dp_price': '首付' + wan(m['dp']),
            'month_price': '月供%d元' % m['mp'], 'is_online': '1', 'year': '', 'mileage': '',
            'wish_num': '', 'tags': [{'text': '新车', 'pic': ''}] if m['rank'] % 3 == 0 else []}


def used_item(c):
    return {'car_id': c['car_id'], 'car_name': c['car_name'], 'mode_id': c['mode_id'],
            'mode_name': c['mode_name'], 'series_id': c['series_id'], 'series_name': c['series_name'],
            'brand_id': c['brand_id'], 'brand_name': c['brand_name'], 'img_url': c['img'],
            'price_text': '一口价', 'price': wan(c['price']), 'dp_price': '首付' + wan(c['dp']),
            'month_price': '月供%d元' % c['mp'], 'year': c['year'], 'mileage': '%s万公里' % c['mileage'],
            'is_online': '1', 'wish_num': '',
            'tags': [{'text': '准新车', 'pic': ''}] if c['mileage'] < 3 else []}


def city_info(c):
    return {'city_id': c[0], 'city_name': c[1], 'province_id': c[3], 'is_zz': c[4], 'is_u2_zz': c[5]}


def city_rent(c):
    return {'cityid': c[0], 'cityname': c[1], 'is_rent': c[4], 'is_u2_zz': c[5]}


def write_zz():
    ok = zz('')
    # splash / main start-up
    write('zz/advert/splash', zz(None))
    write('zz/advert/splash~show', zz({'url': S + '/h5/activity/spring.html', 'stay_ms': 3000,
                                       'pic': img('splash.png'), 'title': '春季购车节', 'is_show': '1',
                                       'activity_id': '11'}))
    write('zz/advert/popup', zz({'is_show': '0'}))
    write('zz/advert/popup~show', zz({'url': S + '/h5/activity/coupon.html', 'stay_ms': 0,
                                      'pic': img('popup.png'), 'title': '新人购车礼包', 'is_show': '1',
                                      'activity_id': '12'}))
    write('zz/app/update', zz({'type': '1'}))
    write('zz/app/update~forced', zz({'type': '3'}))
    beijing = CITIES[0]
    write('zz/user/upload_info', zz({'city_info': city_info(beijing), 'dns': '', 'zz_city': '0',
                                     'is_u2_zz': '0'}))
    for c in CITIES:
        if c[4] == '1' or c[5] == '1':
            write('zz/user/upload_info@city_id=' + c[0],
                  zz({'city_info': city_info(c), 'dns': '', 'zz_city': c[4], 'is_u2_zz': c[5]}))
    lasa = city_info(CITIES[-1])
    unserved = zz({'city_info': lasa, 'dns': '', 'zz_city': '0', 'is_u2_zz': '0'})
    write('zz/user/upload_info@city_id=901', unserved)
    write('zz/user/upload_info~unserved', unserved)
    write('zz/push/register', ok)
    write('zz/log/error', ok)
    # cities
    def grouped(flag):
        out = {'热门': [city_rent(c) for c in CITIES[:3] if flag(c)]}
        for letter in sorted(set(c[6] for c in CITIES)):
            cs = [city_rent(c) for c in CITIES if c[6] == letter and flag(c)]
            if cs:
                out[letter] = cs
        return out
    for p in ('zz/city/list', 'zz/city/open_list', 'zz/city/select_list'):
        write(p, zz(grouped(lambda c: c[4] == '1' or c[5] == '1')))
        write(p + '@type=1', zz(grouped(lambda c: c[4] == '1')))
        write(p + '@type=2', zz(grouped(lambda c: c[5] == '1')))
    write('zz/city/info', zz(dict(city_info(beijing), latitude=39.9042, longitude=116.4074)))
    write('zz/city/info~unserved', zz(dict(lasa, latitude=29.65, longitude=91.13)))
    # home
    hot_new = [('宝马3系', {'brand_id': '1', 'series_id': '101'}), ('SUV', {'structure_id': '2'}),
               ('首付1万内', {'dp_range': '0-1'}), ('月供3000内', {'mp_range': '0-3000'})]
    def hot(text, cond, is_hot='0'):
        c = {'brand_id': '', 'series_id': '', 'sort': '', 'structure_id': '', 'dp_range': '',
             'mp_range': ''}
        c.update(cond)
        return {'text': text, 'condition': c, 'is_hot': is_hot}
    write('zz/home/common', zz({
        'banner': [{'banner_id': str(i), 'url': S + '/h5/banner/%d.html' % i, 'pic': img('banner%d.png' % i)}
                   for i in (1, 2, 3)],
        'activity': {'id': '21', 'title': '0首付开新车', 'pic': img('activity.png'),
                     'url': S + '/h5/activity/zero.html'},
        'price_selection_list': {'type': 1, 'module_title': '按首付选车',
                                 'list': [{'name': n, 'value': v} for n, v in DP_LIST[1:]]},
        'quick_selection_list': {'type': 1, 'module_title': '快速选车',
                                 'list': [hot(t, c) for t, c in hot_new]},
        'hot_brands': {'type': 1, 'module_title': '热门品牌',
                       'list': [{'brand_id': b[0], 'brand_name': b[1], 'pic_url': img('brand%s.png' % b[0])}
                                for b in BRANDS]},
        'list_url': {'type': 1, 'url': '', 'url_text': '查看全部'},
        'histories': {'module_title': '车主故事', 'list': [
            {'id': str(a[0]), 'title': a[1], 'sub_title': a[2], 'pic': img('article%d.png' % a[0])}
            for a in ARTICLES]}}))
    def recommend(items, title, used):
        return {'module_title': title, 'all_text': '查看全部',
                'pic_view_all': {'all_text': '查看全部', 'title': title, 'img': img('banner2.png')},
                'list': [{'brand_id': x['brand_id'], 'brand_name': x['brand_name'],
                          'car_id': x.get('car_id', ''), 'finance_plan_text': '首付' + wan(x['dp']),
                          'mode_id': x['mode_id'], 'mode_name': x['mode_name'], 'pic_url': x['img'],
                          'series_id': x['series_id'], 'series_name': x['series_name']} for x in items]}
    personal = {'new_list': {'type': 1, 'module_title': '为你推荐',
                             'list': [new_item(m) for m in MODELS[:6]]},
                'new_car_recommend': recommend(MODELS[6:10], '新车推荐', False),
                'u2_car_recommend': recommend(USED[:4], '二手好车', True)}
    write('zz/home/personal', zz(personal))
    # a city with used cars only: the grid lists used cars
    write('zz/home/personal@city_id=204', zz(dict(personal, new_list={
        'type': 2, 'module_title': '二手好车', 'list': [used_item(c) for c in USED[:6]]})))
    for a in ARTICLES:
        write('zz/article/detail@id=%d' % a[0], zz({
            'titleInfo': {'title': a[1], 'nickname': a[3], 'views': a[4]},
            'contents': [{'type': 1, 'content': a[2], 'pic': None},
                         {'type': 2, 'content': '', 'pic': {'pic_url': img('article%d.png' % a[0]),
                                                          'width': 400, 'height': 260}},
                         {'type': 3, 'content': '<p>%s</p>' % a[5], 'pic': None}]}))
    write('zz/article/detail', zz(None, 16201, '文章不存在或已删除'))
    # find-car lists
    write_lists('zz/findcar/list', MODELS, new_item, 'gp')
    write_lists('zz/findcar/u2_list', USED, used_item, 'price')
    # search
    write('zz/search/hot', zz([hot(t, c, '1' if i < 2 else '0') for i, (t, c) in enumerate(hot_new)]))
    write('zz/search/hot@type=2', zz([hot(t, c, '1' if i < 2 else '0') for i, (t, c) in enumerate(
        [('宝马X1', {'brand_id': '1', 'series_id': '102'}), ('准新车', {}), ('本田思域', {'brand_id': '5', 'series_id': '501'}),
         ('5万以内', {'dp_range': '0-1'})])]))
    write('zz/search/hot@rand=1', zz({'new_car': hot('宝马3系', hot_new[0][1]),
                                      'u2_car': hot('宝马X1', {'brand_id': '1', 'series_id': '102'})}))
    def suggestion(query, matches):
        groups = [{'label_type': '1', 'title': '品牌', 'count': str(len(matches)), 'brand_list': [
            {'isEntity': True, 'type': '1', 'brand_id': b[0], 'brand_name': b[1], 'series_id': '',
             'series_name': '', 'text': b[1]} for b in matches]}]
        groups.append({'label_type': '2', 'title': '车系', 'count': '', 'brand_list': [
            {'isEntity': True, 'type': '2', 'brand_id': s[1], 'brand_name': BRAND[s[1]][1],
             'series_id': s[0], 'series_name': s[2], 'text': s[2]}
            for b in matches for s in SERIES if s[1] == b[0]]})
        return groups
    for t in ('1', '2'):
        write('zz/search/suggest@page=1@type=' + t, zz([{'label_type': '3', 'title': '搜索', 'count': '',
                                                         'brand_list': [{'isEntity': False, 'type': '3',
                                                                         'text': '${query}'}]}]))
        for b in BRANDS:
            write('zz/search/suggest@page=1@query=%s@type=%s' % (b[1], t), zz(suggestion(b[1], [b])))
    write('zz/search/suggest', zz([]))
    # new-car detail (type 1 detail, 2 configuration, 3 purchase notice)
    for m in MODELS:
        d = next(x for x in DEALERS if x[0] == m['dealer'])
        same = [x for x in MODELS if x['brand_id'] == m['brand_id'] and x['mode_id'] != m['mode_id']]
        write('zz/car/detail@mode_id=%s@type=1' % m['mode_id'], zz({
            'mode_id': m['mode_id'], 'city_id': '${city_id}', 'mode_name': m['mode_name'],
            'pic': [m['img'], img('car%d.png' % (int(m['mode_id']) % 8 + 1)), img('activity.png')],
            'pic_num': '3', 'guide_price_text': '厂商指导价 ' + wan(m['gp']), 'is_follow': '0',
            'series_id': m['series_id'], 'brand_id': m['brand_id'], 'pic_layer_text': '共3张',
            'finance_plan': {'dealer_id': d[0], 'first_year': {
                'take_car_price': wan(m['dp'] + 0.3), 'down_payment': wan(m['dp']), 'month_num': '36',
                'monthly_payment': '%d元' % m['mp'], 'include': ['购置税', '首年保险']}},
            'service_note': {'title': '服务说明', 'subLeftTitle': '提车前', 'subRightTitle': '提车后',
                             'content': [{'leftTitle': '资质审核', 'rightTitle': '上牌服务',
                                          'leftContent': '1个工作日出结果', 'rightContent': '全程代办'},
                                         {'leftTitle': '签约付款', 'rightTitle': '保养提醒',
                                          'leftContent': '线上签约', 'rightContent': '到期短信提醒'}]},
            'dealer_info': {'dealer_id': d[0], 'type': '2', 'dealer_name': d[1], 'address': d[3],
                            'distance': '5.2km', 'longitude': d[4], 'latitude': d[5],
                            'navi_url': S + '/h5/map?dealer=' + d[0]},
            'hot_series_list': [{'series_id': x['series_id'], 'series_name': x['series_name'],
                                 'brand_id': x['brand_id'], 'brand_name': x['brand_name'], 'dealer_id': d[0],
                                 'mode_list': [{'mode_id': x['mode_id'], 'mode_name': x['mode_name'],
                                                'series_name': x['series_name'], 'brand_name': x['brand_name'],
                                                'pic_url': x['img'], 'down_price': '首付' + wan(x['dp']),
                                                'month_price': '月供%d元' % x['mp']}]} for x in same[:3]],
            'share_info': {'title': m['mode_name'], 'contant': '首付%s开回家' % wan(m['dp']),
                           'share_url': S + '/h5/car/%s.html' % m['mode_id'], 'pic': m['img']}}))
        write('zz/car/detail@mode_id=%s@type=2' % m['mode_id'], zz({
            'city_id': '${city_id}', 'mode_id': m['mode_id'],
            'all_params_url': S + '/h5/params/%s.html' % m['mode_id'],
            'params': [{'cname': '级别', 'cvalue': '紧凑型车' if m['structure'] == '1' else '紧凑型SUV'},
                       {'cname': '发动机', 'cvalue': '1.5T 169马力 L4' if int(m['mode_id']) % 2 else '2.0T 224马力 L4'},
                       {'cname': '变速箱', 'cvalue': '7挡双离合'},
                       {'cname': '长*宽*高(mm)', 'cvalue': '4719*1827*1459'},
                       {'cname': '综合油耗(L/100km)', 'cvalue': '6.2'}],
            'param_lights': [{'name': '倒车影像', 'pic_url': img('icon.png'), 'rank': '1'},
                             {'name': '定速巡航', 'pic_url': img('icon.png'), 'rank': '2'},
                             {'name': '无钥匙启动', 'pic_url': img('icon.png'), 'rank': '3'}],
            'mode_lights': [{'title': '动力', 'content': '涡轮增压发动机，动力充沛', 'pic_url': img('banner1.png')},
                            {'title': '空间', 'content': '后排空间宽敞', 'pic_url': img('banner2.png')}]}))
        step = lambda n, c: {'name': n, 'icon': img('icon.png'), 'img_1': '', 'img_2': '', 'img_3': '',
                             'content': c}
        write('zz/car/detail@mode_id=%s@type=3' % m['mode_id'], zz({
            'mode_id': m['mode_id'], 'city_id': '${city_id}', 'purchase_steps_title': '购车流程',
            'purchase_steps': [step('选车', '挑选心仪车型'), step('审核', '提交资料，快速审核'),
                               step('签约', '线上签约支付首付'), step('提车', '到店提车')],
            'purchase_notes': [step('所需材料', '身份证、驾驶证、银行卡'), step('征信要求', '无严重逾期记录')],
            'credit_investigation_car_purchase': '征信良好即可购车', 'tel': '4008-123-456',
            'consult_switch': '1', 'appointment_url': S + '/h5/appointment/%s.html' % m['mode_id']}))
    write('zz/car/detail', zz(None, 16001, '该车型已下架'))
    write('zz/favorite/status', zz({'isfollow': '0'}))
    write('zz/favorite/status@in=followmode', zz({'isfollow': '1'}))
    write('zz/favorite/add', zz('', 0, '关注成功'))
    write('zz/favorite/cancel', zz('', 0, '已取消关注'))
    write('zz/car/consult_call', zz('4008-123-456'))
    # 4S shops
    for d in DEALERS:
        series = [s for s in SERIES if s[1] in d[2]]
        def outer(expand):
            return {'dealer_id': d[0], 'dealer_name': d[1], 'address': d[3], 'longitude': d[4],
                    'latitude': d[5], 'list': [
                        {'series_id': s[0], 'brand_id': s[1], 'series_name': s[2], 'pic_url': MODEL[
                            next(m['mode_id'] for m in MODELS if m['series_id'] == s[0])]['img'],
                         'price': wan(s[4]) + '起', 'dp_price': '首付' + wan(s[4] * 0.1) + '起',
                         'month_price': '月供%d元起' % int(round(s[4] * 270, -1)), 'count': '2款车型',
                         'is_expand': '1' if s[0] == expand else '0'} for s in series]}
        write('zz/shop4s/detail@dealer_id=%s@type=1' % d[0], zz(outer('')))
        for s in series:
            write('zz/shop4s/detail@dealer_id=%s@series_id=%s@type=1' % (d[0], s[0]), zz(outer(s[0])))
            write('zz/shop4s/detail@dealer_id=%s@series_id=%s@type=2' % (d[0], s[0]), zz([
                {'mode_id': m['mode_id'], 'series_id': m['series_id'], 'brand_id': m['brand_id'],
                 'mode_name': m['mode_name'], 'price': wan(m['gp']), 'dp_price': '首付' + wan(m['dp']),
                 'month_price': '月供%d元' % m['mp']} for m in MODELS if m['series_id'] == s[0]]))
    write('zz/shop4s/detail', zz(None, 16210, '该经销商暂无在售车型'))
    # login and user area
    write('zz/user/login_code', zz('', 1001, '请输入正确的手机号'))
    write('zz/user/login', zz(None, 1002, '验证码错误，请重新输入'))
    for mobile, uid, nick in TEST_USERS:
        write('zz/user/login_code@mobile=' + mobile, zz('', 0, '验证码已发送'))
        write('zz/user/login@mobile=%s@sms_code=%s' % (mobile, SMS_CODE), zz({
            'token': 'tk_' + mobile, 'html_token': 'htk_' + mobile, 'mobile': mobile,
            'user_data': {'user_id': uid, 'avatar': img('avatar.png'), 'nickname': nick, 'gender': '1',
                          'mobile': mobile, 'token': 'tk_' + mobile, 'html_token': 'htk_' + mobile}}))
    write('zz/user/center', zz({
        'mobile': '13800138000', 'follow_car_count': '${count:followmode+followcar}',
        'reserve_count': '${count:reserve}', 'normal_question_url': S + '/h5/help/faq.html',
        'financial': {'display': '1', 'url': S + '/h5/finance/apply.html', 'project': '金融服务',
                      'button': '去申请', 'status': '0', 'text': '最高可贷30万'}}))
    write('zz/user/center@token=tk_13900139000', zz({
        'mobile': '13900139000', 'follow_car_count': '${count:followmode+followcar}',
        'reserve_count': '${count:reserve}', 'normal_question_url': S + '/h5/help/faq.html',
        'financial': {'display': '0', 'url': '', 'project': '', 'button': '', 'status': '', 'text': ''}}))
    write('zz/user/logout', ok)
    write('zz/feedback/add', zz('', 0, '感谢您的反馈'))
    for m in MODELS:
        write('items/follow_mode/' + m['mode_id'], dict(new_item(m), city_id='201', city_name='北京', type=0))
        write('items/reserve/' + m['mode_id'], {
            'mode_id': m['mode_id'], 'city_id': '201', 'brand_id': m['brand_id'], 'series_id': m['series_id'],
            'brand_name': m['brand_name'], 'series_name': m['series_name'], 'mode_name': m['mode_name'],
            'car_pic': m['img'], 'car_detail_url': '', 'create_at': '2026-12-14 10:30'})
    for c in USED:
        write('items/follow_car/' + c['car_id'], dict(used_item(c), city_id=c['city'][0],
                                                      city_name=c['city'][1], type=0))
    write('zz/follow/mode_list@page=1', zz({'last_time': '1765700000', 'total': '${count:followmode}',
                                           'list': ['@@RAW:${set:followmode:items/follow_mode}@@']}))
    write('zz/follow/mode_list', zz({'last_time': '', 'total': '${count:followmode}', 'list': []}))
    write('zz/follow/car_list@page=1', zz({'last_time': '1765700000', 'total': '${count:followcar}',
                                          'list': ['@@RAW:${set:followcar:items/follow_car}@@']}))
    write('zz/follow/car_list', zz({'last_time': '', 'total': '${count:followcar}', 'list': []}))
    write('zz/follow/mode_cancel', zz('', 0, '已取消关注'))
    write('zz/follow/car_cancel', zz({'isfollow': '-1'}, 0, '已取消关注'))
    write('zz/user/order_list@page=1', zz({'total': '2', 'list': [
        {'modepic': MODELS[0]['img'], 'down_text': '首付' + wan(MODELS[0]['dp']),
         'month_text': '月供%d元' % MODELS[0]['mp'], 'title': MODELS[0]['mode_name'], 'order_status': '1',
         'listtype': '1', 'order_status_title': '审核中', 'order_info_url': S + '/h5/order/90001.html'},
        {'modepic': MODELS[8]['img'], 'down_text': '首付' + wan(MODELS[8]['dp']),
         'month_text': '月供%d元' % MODELS[8]['mp'], 'title': MODELS[8]['mode_name'], 'order_status': '3',
         'listtype': '1', 'order_status_title': '已提车', 'order_info_url': S + '/h5/order/90002.html'}]}))
    write('zz/user/order_list', zz({'total': '2', 'list': []}))
    write('zz/user/reserve_list@page=1', zz({'total': '${count:reserve}',
                                             'list': ['@@RAW:${set:reserve:items/reserve}@@']}))
    write('zz/user/reserve_list', zz({'total': '${count:reserve}', 'list': []}))
    # brand picker (baserent BrandSelectActivity): letter -> brands, maker -> series
    for cartype, cars in (('1', MODELS), ('2', USED)):
        groups = {}
        for b in sorted(BRANDS, key=lambda b: b[2]):
            groups.setdefault(b[2][0].upper(), []).append({
                'brandid': b[0], 'brandname': b[1], 'brandimg': img('brand%s.png' % b[0]),
                'brandcount': str(len([c for c in cars if c['brand_id'] == b[0]]))})
        cond = '' if cartype == '1' else '@cartype=2'
        write('zz/brand/list' + cond, zz(groups))
        for b in BRANDS:
            write('zz/brand/series@brand_id=%s%s' % (b[0], cond), zz({b[1]: [
                {'serieid': se[0], 'seriename': se[2], 'head_pic': next(c['img'] for c in cars if c['series_id'] == se[0]),
                 'seriecount': str(len([c for c in cars if c['series_id'] == se[0]]))}
                for se in SERIES if se[1] == b[0]]}))
    write('zz/brand/series', zz({}))
    # reservation (resver) and wish list: SMS code 123456 is the right one
    for m in MODELS:
        write('zz/reserve/car_info@mode_id=' + m['mode_id'], zz({'mode_info': {
            'city_name': '北京', 'mode_name': m['mode_name'], 'pic': m['img'],
            'down_payment': '首付' + wan(m['dp']), 'monthly_payment': '月供%d元' % m['mp']}}))
    write('zz/reserve/car_info', zz(None, 16001, '该车型已下架'))
    write('zz/sms/send_code', zz('', 1001, '请输入正确的手机号'))
    for mobile, uid, nick in TEST_USERS:
        write('zz/sms/send_code@mobile=' + mobile, zz('', 0, '验证码已发送'))
    write('zz/reserve/submit', zz(None, 1002, '验证码错误，请重新输入'))
    write('zz/reserve/submit@verify_code=' + SMS_CODE, zz({
        'result_text': '预约成功，顾问将在30分钟内与您联系', 'quotation_url': S + '/h5/quotation/${mode_id}.html'}))
    write('zz/wish/submit', zz(None, 1002, '验证码错误，请重新输入'))
    write('zz/wish/submit@verify_code=' + SMS_CODE, zz('', 0, '提交成功'))
    # used-car module glue (IOwnerrentModule)
    write('zz/u2/tel_consult', zz('4008-666-888'))
    write('zz/u2/appointment', zz({'toast': '预约成功，稍后您将接到客服来电'}))
    write('zz/u2/follow', zz({'isfollow': '-1'}, 0, '已取消关注'))
    write('zz/u2/follow@in=followcar', zz({'isfollow': '1'}, 0, '关注成功'))
    write('zz/u2/follow_state', zz({'isfollow': '-1'}))
    write('zz/u2/follow_state@in=followcar', zz({'isfollow': '1'}))
    write('zz/u2/purchase_process', zz({
        'process_title': '购车流程', 'is_show_process': '1', 'is_show_finance': '1', 'title': '购车流程',
        'content': '', 'process': [{'title': '预约看车', 'content': '提交预约，顾问联系您'},
                                   {'title': '到店验车', 'content': '专业检测，放心购买'},
                                   {'title': '签约过户', 'content': '全程代办过户'}]}))


def write_lists(path, cars, item, price_key):
    """page 1 (20) and 2 (rest) in each sort order; per brand, series, down payment, structure,
    query; counts."""
    limit = 20
    empty = zz({'create_time': '', 'page_info': {'total': '0'}, 'list': [], 'recommend_list': [],
                'banner_info': [], 'wish_info': {'helped_count': '128'}, 'query_info': None})
    write(path, empty)

    def page(items, p, sort='0', label=''):
        chunk = items[(p - 1) * limit:p * limit]
        return zz({'create_time': '1765700000', 'page_info': {'total': str(len(items))},
                   'list': [item(c) for c in chunk], 'recommend_list': [],
                   'banner_info': [{'title': '0首付开新车', 'desc': '限时活动', 'pic': img('banner1.png'),
                                    'url': S + '/h5/activity/zero.html', 'banner_id': '1',
                                    'share_pic': img('banner1.png')}] if p == 1 else [],
                   'wish_info': {'helped_count': '128'},
                   'query_info': {'is_show_select_series': '0', 'query_label': label,
                                  'query_result': {'dp_range': '', 'mp_range': '', 'brands': [], 'series': [],
                                                   'structures': [], 'sort': sort}}})

    def sorted_by(items, s):
        k = sort_key(s, price_key)
        return sorted(items, key=k) if k else list(items)

    count = path.replace('list', 'count')
    write(count, zz({'num': str(len(cars))}))
    for s in SORTS:
        items = sorted_by(cars, s[1])
        cond = '' if s[1] == '0' else '@sort=' + s[1]
        for p in (1, 2):
            write('%s@page=%d%s' % (path, p, cond), page(items, p, s[1]))
    groups = []
    for b in BRANDS:
        groups.append(('brand_id=' + b[0], [c for c in cars if c['brand_id'] == b[0]], b[1]))
        groups.append(('query=' + b[1], [c for c in cars if c['brand_id'] == b[0]], b[1]))
    for se in SERIES:
        groups.append(('brand_id=%s@series_id=%s' % (se[1], se[0]), [c for c in cars if c['series_id'] == se[0]], se[2]))
    for name, v in DP_LIST[1:]:
        groups.append(('dp_range=' + v, [c for c in cars if in_range(c['dp'], v)], name))
    for name, v in MP_LIST[1:]:
        groups.append(('mp_range=' + v, [c for c in cars if in_range(c['mp'], v)], name))
    groups.append(('structure_id=1', [c for c in cars if c['structure'] == '1'], '轿车'))
    groups.append(('structure_id=2', [c for c in cars if c['structure'] == '2'], 'SUV'))
    for cond, items, label in groups:
        sorts = SORTS if cond.startswith('brand_id') and '@' not in cond else SORTS[:1]
        for s in sorts:
            sc = '' if s[1] == '0' else '@sort=' + s[1]
            write('%s@page=1@%s%s' % (path, cond, sc), page(sorted_by(items, s[1]), 1, s[1], label))
        if not cond.startswith('query'):
            write('%s@%s' % (count, cond), zz({'num': str(len(items))}))


ARTICLES = [
    (1, '开着宝马3系去西藏', '一个程序员的自驾故事', '小李', '1.2万', '从北京出发，一路向西，3系的操控让长途驾驶不再疲惫。'),
    (2, '首付3万提了思域', '90后的第一台车', '阿杰', '8563', '对比了好几款车，最后选了思域，首付压力不大，月供也能接受。'),
    (3, '一家三口的奇骏', '空间够大才是硬道理', '王姐', '6021', '周末带孩子出游，后备厢能装下婴儿车和所有行李。'),
]
TEST_USERS = [('13800138000', '10001', '车友8000'), ('13900139000', '10002', '车友9000')]
SMS_CODE = '123456'


# ---------------------------------------------------------------- online config, update, logs
def write_misc():
    filt_new = {'sort': [{'name': n, 'value': v} for n, v in SORTS],
                'dp_list': [{'name': n, 'value': v} for n, v in DP_LIST],
                'mp_list': [{'name': n, 'value': v} for n, v in MP_LIST],
                'car_mode': [{'name': '不限', 'value': '0'}, {'name': '轿车', 'value': '1'},
                             {'name': 'SUV', 'value': '2'}],
                'guide_price_range': {'min': 0, 'max': 100, 'showMax': 50,
                                      'scale': ['0', '10', '20', '30', '40', '50']}}
    filt_used = dict(filt_new, car_age={'min': 0, 'max': 10, 'showMax': 8, 'scale': ['0', '2', '4', '6', '8']},
                     mileage={'min': 0, 'max': 20, 'showMax': 6, 'scale': ['0', '1', '2', '3', '4', '5', '6']})
    configs = {
        '49': {'debug': S + '/h5/help/qa.html', 'release': S + '/h5/help/qa.html'},
        '50': {'city_hint': '（暂未开通）'},
        '52': {'debug': S + '/h5/agreement.html', 'release': S + '/h5/agreement.html'},
        '54': {'updateInterval': '86400', 'recentCall': '3'},
        '101': {'pic': img('activity.png'), 'reserve_pic': img('activity.png')},
        '109': {'before_pitch': '0'},
        '110': filt_new,
        '111': filt_used,
    }
    write('gc/getGeneralConfigs', {'code': 0, 'msg': 'ok', 'data': {
        k: {'version': 1, 'config': json.dumps(v, ensure_ascii=False)} for k, v in configs.items()}})
    write('api/package', {'code': 1, 'message': 'ok', 'data': {
        'version': '${appversion}', 'title': '', 'content': '', 'url': '', 'is_force': 0, 'md5_code': ''}})
    write('api/package~update', {'code': 1, 'message': 'ok', 'data': {
        'version': '999', 'title': '发现新版本 5.0', 'content': '1. 新增二手车对比\n2. 修复已知问题',
        'url': S + '/apk/app.apk', 'is_force': 0, 'md5_code': ''}})
    fire = {'code': 0, 'msg': 'ok', 'message': 'ok', 'data': None}
    for p in ('apm.gif', 'hitlog.gif', 'crash/upload', 'apilog_monitor/report', 'collect.gif',
              'post_api.gif', 'post_cache_collect.gif', 'u2/track/view', 'u2/track/click',
              'client_log/log/add', 't.gif'):
        write(p, fire)
    write('apilog_monitor/time_report', u2(None))


# ---------------------------------------------------------------- ads
def write_ads():
    def ad(adid, tag, pic, title, fmt=1):
        return {'adid': adid, 'tagid': tag, 'format': fmt, 'landingurl': S + '/h5/ad/%s.html' % adid,
                'adm': [{'img': img(pic), 'title': title}],
                'ext': {'md_v_url': S + '/u2/track/view?app=value&aid=value&tagid=value&rank=value&uid=value&cityid=value&ts=value',
                        'md_c_url': S + '/u2/track/click?app=value&aid=value&tagid=value&rank=value&uid=value&cityid=value&ts=value',
                        'show_label': 1},
                'impurl': [], 'curl': []}
    def resp(ads):
        return {'code': 1, 'message': 'ok', 'data': {'ad': ads}}
    base = 'u2/meterial/get'
    write(base, resp([]))
    write(base + '@AdRequest*=NewcarAppead21d', resp([ad('s1', 'NewcarAppead21d', 'ad_splash.png', '新车开屏')]))
    write(base + '@AdRequest*=U2App29935e', resp([ad('s2', 'U2App29935e', 'ad_splash.png', '二手车开屏')]))
    write(base + '@AdRequest*=NewcarApp74996a', resp([ad('b1', 'NewcarApp74996a', 'ad1.png', '新车购车节')]))
    write(base + '@AdRequest*=U2AppBanner01', resp([ad('b2', 'U2AppBanner01', 'ad1.png', '二手车节')]))
    write(base + '@AdRequest*=U2App8e6a43', resp([ad('c1', 'U2App8e6a43', 'banner1.png', '严选好车'),
                                                  ad('c2', 'U2App33bb95', 'banner2.png', '7天可退'),
                                                  ad('c3', 'U2Appc58d43', 'banner3.png', '0首付')]))
    write(base + '@AdRequest*=NewcarAppZixun03', resp([ad('f1', 'NewcarAppZixun03', 'ad1.png', '资讯广告', 1)]))


# ---------------------------------------------------------------- used-car market (u2 envelope)
def svld(c):
    """SearchViewListData of a used car."""
    return {'carid': c['car_id'], 'carname': c['car_name'], 'carserie': c['series_name'],
            'brandid': c['brand_id'], 'brandname': c['brand_name'], 'brandimg': img('brand%s.png' % c['brand_id']),
            'seriesid': c['series_id'], 'seriesname': c['series_name'], 'modeid': c['mode_id'],
            'modename': c['mode_name'], 'price': wan(c['price']), 'price_text': wan(c['price']),
            'shoufu_price': wan(c['dp']), 'month_price': '%d' % c['mp'], 'month_pay': '%d' % c['mp'],
            'mortgage': '1', 'mortgage_price': wan(c['dp']), 'carimg': c['img'], 'carimg_src': c['img'],
            'carnotime': c['regist_date'], 'mileage': '%s万公里' % c['mileage'], 'cityname': c['city'][1],
            'status': '1', 'is_person': '0', 'is_4s': '0', 'is_lock': '0', 'lock_msg': '',
            'is_recommend': '0', 'is_yicheng_pay': '0', 'is_support_video': '0', 'is_show_ask_price': 0,
            'is_enquiry_button': 0, 'straight_car': '0', 'straight_range_type': '',
            'car_condition_tag': ['准新车'] if c['mileage'] < 3 else [], 'dp_tag': '', 'source_tag': '',
            'show_text': '', 'identification_title': '', 'days_text': '', 'tab': '', 'newcar_type': 0,
            'qa_type': '', 'zhizu_url': '', 'refuse_reason_title': '', 'refuse_reason_content': '',
            'caricontype': '', 'is_relative_half_car': '0'}


CHECKS = u2([
    {'carstatus': '初检通过', 'checkdatetime': '2026-11-28 10:00', 'maseterpic': img('inspector.png'),
     'mastername': '张师傅', 'masterrole': '高级评估师'},
    {'carstatus': '复检通过', 'checkdatetime': '2026-12-01 15:30', 'maseterpic': img('inspector.png'),
     'mastername': '李师傅', 'masterrole': '评估师'}])


def write_u2():
    for c in USED:
        sid = c['series_id']
        write('items/u2car/' + c['car_id'], svld(c))
        detail = {
            'carid': c['car_id'], 'carname': c['car_name'], 'brandid': c['brand_id'], 'brandname': c['brand_name'],
            'serialid': sid, 'serialname': c['series_name'], 'modeid': c['mode_id'], 'modename': c['mode_name'],
            'price': wan(c['price']), 'mileage': '%s万公里' % c['mileage'], 'regist_date': c['regist_date'],
            'regist_date_text': c['regist_date'].replace('-', '年') + '月', 'car_age': '%d年' % (2026 - int(c['year'])),
            'status': '1', 'status_show': '在售', 'cityename': c['city'][2], 'cityname': c['city'][1],
            'pic_list': [{'pic': c['img'], 'pic_src': c['img'], 'pic_src_big': c['img'], 'pic_src_small': c['img'],
                          'pic_desc': d, 'pic_type': '1', 'picLoaction': i, 'pic_tag_list': []}
                         for i, d in enumerate(['左前45度', '正侧', '中控'])],
            'is_pic48': '0', 'is_to_move_in': 0, 'is_verify_record_show': 1,
            'verify_record': {'carstatus': '已检测', 'checkdatetime': '2026-12-01', 'maseterpic': img('inspector.png'),
                              'mastername': '张师傅', 'masterrole': '高级评估师'},
            'quality_auth': {'type': '1', 'title': '车况检测', 'desc': '查看报告', 'content': '259项专业检测'},
            'accident_status': '0', 'is_show_car_detection': 1, 'is_show_maintenance': 1, 'is_gouchezhushou': 0,
            'is_make_appointment': 1, 'is_show_ask_price': 1, 'is_show_online_chat': 0, 'is_show_price_analysis': 1,
            'is_show_tester_data': 0, 'is_show_zxck_button': 0, 'im_user_type': 0, 'im_username': '',
            'person_data': {'tel': '4008-666-888', 'contact_name': '王先生', 'address': '北京市朝阳区'},
            'dealer_data': {'dealerid': '7001', 'dealername': '优车二手车北京店', 'tel': '4008-666-888',
                            'address': '北京市朝阳区东四环北路6号', 'is_authentication': '1',
                            'dealertype_show': '认证商家', 'on_sale_num': '56', 'comment_num': '12', 'degree': '4.8',
                            'can_comment': False, 'map_static': '', 'map_web': '', 'service_status': '1',
                            'is_authentication_show': '1'},
            'report_data': {'key_flaws': None, 'report_desc': '无重大事故，无泡水火烧', 'key_items': [],
                            'key_items_tips': '', 'key_detail_items': []},
            'custom_configs': [{'configname': '倒车影像', 'icon': img('icon.png'), 'url': ''},
                               {'configname': '天窗', 'icon': img('icon.png'), 'url': ''}],
            'vin': 'LBV5S3102ESJ%05d' % int(c['car_id'][-4:]), 'engine_num': 'N20B%s' % c['car_id'],
            'vehicle_license_pic': '', 'shoufu_price': wan(c['dp']), 'month_price': '%d' % c['mp'],
            'mortgage': '1', 'mortgage_price': wan(c['dp']), 'displacement': '2.0T', 'engine_type': '汽油',
            'discharge_lever_show': '国六', 'examine_expiredate': '2027-06', 'compulsory_insurance': '2027-05',
            'favorite_num': '23', 'publish_time': '2026-12-10', 'half_status': '0', 'car_source': 1,
            'desc': '一手车，按时保养，车况良好。', 'qipao_show': 0, 'qipao_interval': 0, 'video_list': [],
        }
        write('car_detail_new/view@carid=' + c['car_id'], u2(detail))
        same = [x for x in USED if x['brand_id'] == c['brand_id'] and x['car_id'] != c['car_id']]
        write('car_detail_new/samecar@carid=' + c['car_id'], u2([svld(x) for x in same]))
        write('car_detail_new/get_price_data@carid=' + c['car_id'], u2({'mortgage_price': wan(c['dp'])}))
        # the price analysis screen adds the unit itself: bare numbers of 万元, six price levels
        write('car_detail_new/price_analysis@carid=' + c['car_id'], u2({
            'current_price': wan(c['price'])[:-1], 'current_price_b2c_min': wan(c['price'] * 0.95)[:-1],
            'current_price_b2c_max': wan(c['price'] * 1.08)[:-1],
            'near_data': [{'carid': x['car_id'], 'carimg_src': x['img'], 'carname': x['car_name'],
                           'carnotime': x['regist_date'], 'cityname': x['city'][1],
                           'mileage': '%s万公里' % x['mileage'], 'price': wan(x['price'])[:-1],
                           'saletime': '2026-11-2%d' % i, 'is_show_mode_label': 0} for i, x in enumerate(same[:2])],
            'trading_record': {'current_car': {'carid': c['car_id'], 'carname': c['car_name'], 'price': wan(c['price']),
                                               'mileage': '%s万公里' % c['mileage'], 'carnotime': c['regist_date'],
                                               'cityname': c['city'][1], 'carimg_src': c['img'], 'saletime': ''},
                               'sandian_carlist': [], 'x_data': ['2026-09', '2026-10', '2026-11'],
                               'y_data': [wan(c['price'] * f)[:-1] for f in (0.9, 0.94, 0.98, 1.02, 1.06, 1.1)]},
            'verify_record': detail['verify_record']}))
        write('car_detail_new/get_car_check_lists@carid=' + c['car_id'], CHECKS)
        write('b2c_enquiry/get_enquiry_times@carid=' + c['car_id'],
              u2({'full_price': wan(c['price'] * 1.1), 'times_text': '已有%d人询价' % (10 + int(c['car_id']) % 30)}))
    write('car_detail_new/view', u2(None))
    write('car_detail_new/samecar', u2([]))
    write('car_detail_new/get_price_data', u2({'mortgage_price': ''}))
    write('car_detail_new/price_analysis', u2(None))
    write('car_detail_new/get_car_check_lists', CHECKS)
    write('car_detail_new/warrant_report_item', u2({'title': '7天可退', 'content': ['购车7天内可无理由退车', '退车需保持车况']}))
    write('small_ads/bubble_car_detail', u2({'img': img('icon.png'), 'jump_url': S + '/h5/ad/bubble.html',
                                             'text': '限时降价', 'type': 1}))
    write('car_check_maintenance/get_price', u2({'check_status': '1', 'h5_detail_url': S + '/h5/maintenance/report.html'}))
    write('api/out_call', u2('', 2, '已为您转接，请注意接听来电'))
    write('user/reserve', u2('', 2, '预约成功'))
    write('user/reserve@client_phone=', u2(None, -1, '请输入手机号'))
    write('car_detail/bargain', u2('4008-666-888'))
    write('telephone/get_crm_tele', u2('4008-666-888'))
    write('telephone/tele_log', u2(''))
    write('car_detail/get_car_detail_icon_content', u2({'title': '车况检测', 'content': ['259项专业检测', '无重大事故', '无泡水火烧']}))
    write('car_detail/get_car_detail_icon_content@iconid=2', u2({'title': '7天可退', 'content': ['购车7天内可无理由退车']}))
    write('car_detail/down_price_inform', u2('', 2, '降价将第一时间通知您'))
    write('info/get_ids_detail', u2({'list': ['@@RAW:${pick:caridlist:items/u2car}@@'], 'total': '', 'offset': '', 'n_p': '',
                                     'c_p': '', 'st': '', 'cartext': '', 'search_bsms': []}))
    write('compare/old_car/list_cmp', u2({'list': ['@@RAW:${pick:caridlist:items/u2car}@@'], 'total': '', 'offset': '',
                                          'n_p': '', 'c_p': '', 'st': '', 'cartext': '', 'search_bsms': []}))
    # inspector
    passed, refused = USED[:12], USED[12:15]
    write('inspector/info', u2({'head_img': img('inspector.png'), 'inspector_name': '张师傅',
                                'total_nums_text': '累计检测%d辆' % (len(passed) + len(refused)),
                                'level_name': '高级评估师', 'city_name': '北京', 'pass_nums': str(len(passed)),
                                'refuse_nums': str(len(refused))}))
    write('inspector/carlist@page=1@status=1', u2({'top_text': '以下车辆经张师傅检测通过', 'list': [svld(c) for c in passed[:10]]}))
    write('inspector/carlist@page=2@status=1', u2({'top_text': '以下车辆经张师傅检测通过', 'list': [svld(c) for c in passed[10:]]}))
    write('inspector/carlist@page=1@status=2', u2({'top_text': '以下车辆未通过检测', 'list': [svld(c) for c in refused]}))
    write('inspector/carlist', u2({'top_text': '', 'list': []}))
    # ask price / SMS
    write('user/sendcode', u2('', 2, '验证码已发送'))
    write('user/sendcode@mobile=', u2(None, -1, '请输入正确的手机号'))
    write('b2c_enquiry/save', u2({'status': 3, 'data': ''}, 2, '提交成功，顾问将尽快与您联系'))
    write('b2c_enquiry/save@smscode=', u2({'status': 2, 'data': ''}, 2, '请输入验证码'))
    write('b2c_enquiry/get_enquiry_times', u2({'full_price': '', 'times_text': '已有12人询价'}))
    write('b2c_enquiry/captcha', u2('', 2, '验证码已发送'))
    # market list, count, search
    first = sorted(USED, key=lambda c: -int(c['car_id']))
    def sv(items, st, total):
        return u2({'list': [svld(c) for c in items], 'total': str(total), 'offset': str(len(items)),
                   'n_p': '2', 'c_p': '1', 'st': st, 'cartext': '为您找到%d辆车' % total, 'search_bsms': []})
    write('search/view', sv(first[:20], '1', len(USED)))
    write('search/view@st=1', sv(first[20:], '2', len(USED)))
    write('search/view@st=2', sv([], '2', len(USED)))
    for b in BRANDS:
        items = [c for c in first if c['brand_id'] == b[0]]
        write('search/view@brandid=' + b[0], sv(items, '9', len(items)))
        write('search/view@brandid=%s@st=9' % b[0], sv([], '9', len(items)))
        write('search/count@brandid=' + b[0], u2({'total': str(len(items)), 'cartext': '查看%d辆车' % len(items)}))
    for o, k in (('1', lambda c: -c['price']), ('2', lambda c: c['price']), ('3', lambda c: c['mileage'])):
        items = sorted(USED, key=k)
        write('search/view@orderby=' + o, sv(items[:20], '1', len(USED)))
        write('search/view@orderby=%s@st=1' % o, sv(items[20:], '2', len(USED)))
        write('search/view@orderby=%s@st=2' % o, sv([], '2', len(USED)))
    write('search/count', u2({'total': str(len(USED)), 'cartext': '查看%d辆车' % len(USED)}))
    write('user_center/sub_add', u2({'sub_id': '501'}, 2, '订阅成功'))
    write('search/hot_keyword_search', u2([
        {'title': t, 'type': '1', 'is_color': '1' if i == 0 else '0', 'ssInfo': '',
         'param': {'url': '', 'brandid': b, 'serieid': s, 'agemin': '', 'agemax': '', 'mortgage': '', 'source_tag': ''}}
        for i, (t, b, s) in enumerate([('宝马X1', '1', '102'), ('奥迪A4L', '2', '201'), ('思域', '5', '501'), ('卡罗拉', '4', '401')])]))
    write('search/hot_search', u2([{'label': '过户', 'query': '二手车过户流程'}, {'label': '贷款', 'query': '二手车贷款条件'}]))
    write('search/tip', u2([{'keyword': '${keyword}', 'query': '${keyword}', 'total': '', 'title': '${keyword}',
                             'dealerid': '', 'question_id': '', 'qa_status_bool': ''}]))
    for b in BRANDS:
        n = len([c for c in USED if c['brand_id'] == b[0]])
        write('search/tip@keyword=' + b[1], u2([{'keyword': b[1], 'query': b[1], 'total': str(n), 'title': b[1],
                                                 'dealerid': '', 'question_id': '', 'qa_status_bool': ''}] +
                                               [{'keyword': s[2], 'query': s[2], 'total': '2', 'title': s[2], 'dealerid': '',
                                                 'question_id': '', 'qa_status_bool': ''} for s in SERIES if s[1] == b[0]]))
    write('search/dealertip', u2([{'keyword': '优车二手车北京店', 'query': '', 'total': '56', 'title': '优车二手车北京店',
                                   'dealerid': '7001', 'question_id': '', 'qa_status_bool': ''}]))
    write('bible/qa/search_tips', u2([{'keyword': '', 'query': '', 'total': '', 'title': '二手车过户需要什么材料',
                                       'dealerid': '', 'question_id': '3001', 'qa_status_bool': '1'}]))
    write('search/guide_word', u2([]))
    # brands, series, cities (market tables)
    brand_list = [{'brandid': b[0], 'brandname': b[1], 'brandename': b[2], 'brandimg': img('brand%s.png' % b[0]),
                   'initial': b[2][0].upper()} for b in BRANDS]
    write('brand/view', u2(brand_list))
    write('brand/hot', u2(brand_list[:4]))
    for b in BRANDS:
        write('serie/view@brandid=' + b[0], u2([{
            'serieid': s[0], 'seriename': s[2], 'series_type': '1', 'head_pic': MODEL[str(3001 + SERIES.index(s) * 2)]['img'],
            'counter': '2', 'model': [{'year': '2021', 'modellist': [
                {'modelid': m['mode_id'], 'modelname': m['mode_name'], 'gearbox': '自动', 'displacement': '1.5T'}
                for m in MODELS if m['series_id'] == s[0]]}],
            'displacement_list': ['1.5T', '2.0T'], 'gearbox_list': [{'value': '1', 'name': '自动'}]}
            for s in SERIES if s[1] == b[0]]))
    write('serie/view', u2([]))
    write('car_search/search', u2({'total': str(len(USED)), 'cartext': '共%d辆车' % len(USED)}))
    cityview = [{'cityid': c[0], 'cityname': c[1], 'ename': c[2], 'search_cityid': c[0], 'isopen': '1',
                 'is_sell_car': c[5], 'provinceid': c[3], 'subcity': []} for c in CITIES[:5]]
    write('city/viewall', u2(cityview))
    write('c2b/city/viewall', u2(cityview))
    write('city/view', u2(cityview))
    write('home/cartotal', u2({'total': str(len(USED))}))


# ---------------------------------------------------------------- dbm content / used-car screens
def write_dbm():
    first = sorted(USED, key=lambda c: -int(c['car_id']))
    def sv(items, offset, total):
        return u2({'list': [svld(c) for c in items], 'total': str(total), 'offset': str(offset),
                   'n_p': '1', 'c_p': '1', 'st': '0', 'cartext': '为您找到%d辆车' % total, 'search_bsms': []})
    # dbm/u2: used-car screens of the content app (postUsedCar, code 2); paging by offset
    write('dbm/u2/search/list', sv([], len(USED), len(USED)))
    write('dbm/u2/search/list@offset=0', sv(first[:20], 20, len(USED)))
    write('dbm/u2/search/list@offset=', sv(first[:20], 20, len(USED)))
    write('dbm/u2/search/list@offset=20', sv(first[20:], len(USED), len(USED)))
    for b in BRANDS:
        items = [c for c in first if c['brand_id'] == b[0]]
        write('dbm/u2/search/list@brandid=%s@offset=0' % b[0], sv(items, len(items), len(items)))
        write('dbm/u2/search/count@brandid=' + b[0], u2({'total': str(len(items)), 'cartext': '查看%d辆车' % len(items)}))
    write('dbm/u2/search/guess_like', u2({'list': [svld(c) for c in first[:6]]}))
    write('dbm/u2/search/count', u2({'total': str(len(USED)), 'cartext': '查看%d辆车' % len(USED)}))
    write('dbm/u2/search/tips', u2([{'keyword': '${keyword}', 'query': '${keyword}', 'total': '', 'title': '${keyword}',
                                     'dealerid': '', 'question_id': '', 'qa_status_bool': ''}]))
    write('dbm/u2/search/hot_keywords', u2([
        {'title': t, 'type': '1', 'is_color': '1' if i == 0 else '0', 'ssInfo': '',
         'param': {'url': '', 'brandid': b, 'serieid': se, 'agemin': '', 'agemax': '', 'mortgage': '', 'source_tag': ''}}
        for i, (t, b, se) in enumerate([('宝马X1', '1', '102'), ('奥迪A4L', '2', '201'), ('思域', '5', '501')])]))
    cityview = lambda c: {'cityid': c[0], 'cityname': c[1], 'ename': c[2], 'search_cityid': c[0], 'is_half': '0',
                          'shed_num': '0', 'is_sell_car': c[5], 'areaid': '0', 'provinceid': c[3], 'zhigou': '0',
                          'is_host_area': '0', 'isopen': '1', 'showCityName': c[1], 'subcity': []}
    letters = {}
    for c in CITIES[:5]:
        letters.setdefault(c[6], []).append(cityview(c))
    write('dbm/u2/city/list', u2(dict(sorted(letters.items()))))
    brand = lambda b: {'brandid': b[0], 'brandname': b[1], 'brandename': b[2], 'brandimg': img('brand%s.png' % b[0])}
    write('dbm/u2/brand/hot', u2([brand(b) for b in BRANDS[:4]]))
    groups = {}
    for b in sorted(BRANDS, key=lambda b: b[2]):
        groups.setdefault(b[2][0].upper(), []).append(brand(b))
    write('dbm/u2/brand/list', u2(groups))
    for b in BRANDS:
        write('dbm/u2/brand/series@brandid=' + b[0], u2({'serie': [{'makename': b[1], 'serielist': [
            {'serieid': se[0], 'seriename': se[2], 'series_type': '1', 'counter': str(len([c for c in USED if c['series_id'] == se[0]])),
             'head_pic': img('car1.png'), 'model': [], 'displacement_list': [], 'gearbox_list': []}
            for se in SERIES if se[1] == b[0]]}]}))
    write('dbm/u2/brand/series', u2({'serie': []}))
    for c in USED:
        src = os.path.join(ROOT, 'car_detail_new/view@carid=%s.json' % c['car_id'])
        with open(src, encoding='utf-8') as f:
            detail = json.load(f)
        # fields only the content app's detail page reads (dbm usedcar CarDetailView)
        i = int(c['car_id']) - 80001
        detail['data'].update({
            'price_new': wan(round(c['price'] * 1.8, 2)), 'is_latest': 1 if i % 2 else -2, 'transfer': i % 2,
            'feature_show': '可迁全国', 'transfer_count': str(i % 3), 'transfer_count_show_type': '1' if i % 3 else '2',
            'transfer_count_show': '0次过户' if i % 3 == 0 else '%d次过户' % (i % 3),
            'maintain_record_show': '4S店定期保养', 'cartype_show': '国产', 'maintenance_date': '',
            'maintenance_mileage': '', 'maintenance_checked': '已查询保养记录',
            'newcar_config': {'fld_makename': c['brand_name']}, 'mobile': '4008-666-888', 'mobile_type': '0',
            'jinrong_carid': c['car_id'], 'ad_icon': ''})
        write('dbm/u2/car/detail@carid=' + c['car_id'], detail)
        write('dbm/u2/car/same_mode@carid=' + c['car_id'], u2([svld(x) for x in USED if x['brand_id'] == c['brand_id'] and x['car_id'] != c['car_id']]))
        write('dbm/u2/car/mortgage_price@carid=' + c['car_id'], u2({'mortgage_price': wan(c['dp'])}))
        write('dbm/u2/car/price@carid=' + c['car_id'], u2({'mortgage_price': wan(c['dp'])}))
    write('dbm/u2/car/detail', u2(None, -1, '车辆不存在或已下架'))
    write('dbm/u2/car/same_mode', u2([]))
    write('dbm/u2/car/mortgage_price', u2({'mortgage_price': ''}))
    write('dbm/u2/car/price', u2({'mortgage_price': ''}))
    write('dbm/u2/car/consult_phone', u2('4008-666-888'))
    write('dbm/u2/car/call_phone', u2('4008-666-888'))
    write('dbm/u2/car/call_record', u2(''))
    write('dbm/u2/car/call_phone_record', u2(''))
    write('dbm/u2/car/free_call', u2('', 2, '已为您转接，请注意接听来电'))
    write('dbm/u2/car/free_call@client_phone=', u2(None, -1, '请输入手机号'))
    write('dbm/u2/car/warrant_report_item', u2({'title': '车况检测', 'content': ['259项专业检测', '无重大事故']}))
    # dbm content app (dbm envelope, code 0)
    ok = zz('')
    for p in ('dbm/push/register', 'dbm/live/reserve', 'dbm/praise/publish', 'dbm/show/publish'):
        write(p, ok)
    write('dbm/city/locate', zz({'cityid': '201', 'cityname': '北京', 'provinceid': '1', 'latitude': 39.9042,
                                 'longitude': 116.4074}))
    write('dbm/live/detail', zz({'master_id': '${live_id}', 'title': '新车直播：宝马3系实拍', 'pic': {'pic_url': img('banner1.png')},
                                 'status': 1, 'reserve_status': 0, 'content': '', 'desc': '今晚8点不见不散',
                                 'share_info': {'title': '新车直播', 'share_url': S + '/h5/live.html', 'pic': img('banner1.png')}}))
    write('dbm/live/content', zz({'master_id': '${master_id}', 'title': '新车直播：宝马3系实拍', 'pic': {'pic_url': img('banner1.png')},
                                  'status': 1, 'reserve_status': 0, 'content': '', 'desc': '今晚8点不见不散',
                                  'share_info': {'title': '新车直播', 'share_url': S + '/h5/live.html', 'pic': img('banner1.png')}}))
    write('dbm/newcar/home_header', zz({
        'onSale': {'carNumOnSale': str(len(USED)), 'carText': '辆在售好车'},
        'toBuyCar': {'display': '1', 'left': '买二手车', 'right': '%d辆在售' % len(USED), 'url': S + '/h5/buy.html'},
        'toSellCar': {'display': '1', 'left': '卖车', 'right': '免费估价', 'url': S + '/h5/sell.html'},
        'toFindCar': {'display': '1', 'left': '帮我找车', 'right': '专属顾问', 'url': S + '/h5/find.html'},
        'newTag': [], 'noCouponCarPurchase': [], 'financeActivity': [],
        'banner': [{'pic': img('banner%d.png' % i), 'url': S + '/h5/banner/%d.html' % i, 'title': ''} for i in (1, 2)]}))
    write('dbm/newcar/guess_like', zz({'list': [new_item(m) for m in MODELS[:6]]}))
    write('dbm/newcar/brands', zz({'list': [brand(b) for b in BRANDS]}))
    write('dbm/newcar/hot_sell_month', zz({'month': ['2026-11', '2026-10', '2026-09']}))
    write('dbm/user/share_pic', zz({'file_name': img('activity.png')}))
    write('dbm/show/distinguish_tag', zz([{'suggestTag': '宝马3系', 'filterArgs': ['宝马', '3系']}]))
    write('dbm/praise/guide', zz({'purpose_info': [{'id': '1', 'text': '上下班代步', 'pic': img('icon.png')},
                                                   {'id': '2', 'text': '周末出游', 'pic': img('icon.png')}],
                                  'detail_description': [{'id': '1', 'title': '最满意', 'is_must': 1, 'length_max': 500,
                                                          'default_text': '说说最满意的地方'}],
                                  'car_feel': [], 'score': None, 'pic_info': None, 'invite_code': None,
                                  'car_owner_info': None, 'total_limit': 2000, 'tips_url': S + '/h5/praise/tips.html'}))
    for p in ('dbm/praise/list', 'dbm/praise/tabs', 'dbm/praise/series_header', 'dbm/praise/publish_config',
              'dbm/user/recommend_friends', 'dbm/user/setting_info', 'dbm/brand/list', 'dbm/brand/new_list',
              'dbm/serie/list', 'dbm/serie/carlevel', 'dbm/serie/year_info', 'dbm/model/list', 'dbm/model/config',
              'dbm/model/params', 'dbm/model/compare'):
        write(p, zz({'list': []}))
    write('dbm/dealer/phone', zz('4008-123-456'))
    # for the content app's own city picker (dbm SelectCityActivity, code 0), should its
    # CITY_LIST get a path of its own (/dbm/city/list): now it shares /dbm/u2/city/list (code 2)
    letters = {}
    for c in CITIES[:5]:
        letters.setdefault(c[6], []).append({'cityid': c[0], 'cityname': c[1], 'city_id': c[0], 'city_name': c[1],
                                             'ename': c[2], 'provinceid': c[3]})
    write('dbm/city/list', zz(dict(sorted(letters.items()))))
    write('dbm/upload/image', zz({'pic': img('article1.png'), 'width': 400, 'height': 260}))


README = r'''Data of the stand-in server (stubs/apiserver/ApiServer.java)
============================================================
Generated by /work/tools/server_make_data.py (one world: cities 201 北京, 202 上海, 203 广州,
204 深圳 (used cars only), 205 成都, 901 拉萨 (not served); brands 1-6; series 101..602;
new-car models 3001-3024; used cars 80001-80024; dealers 7001-7003; articles 1-3).
Edit the script and rerun it rather than the JSON by hand (README.txt, sets.txt included).

How a file is chosen for a request to PATH (query and form parameters together):
  1. PATH~NAME.json when a test called ApiServer.use("/PATH", "NAME") (ApiServer.reset() undoes it);
  2. else the PATH@K=V[@K=V..].json whose conditions all hold and that has the most of them:
     K=V  the app sent K with exactly V (K= : sent empty);  K*=V  the value sent as K contains V;
     in=SET  the value of SET's key (sets.txt) is in that kept set;
  3. else PATH.json;  else 404 {"code":404}.
In a file, ${name} is the value the app sent (empty if none), ${server} the server's own
address (images: ${server}/img/x.png, served from img/), ${set:SET:DIR} the files DIR/ID.json
for the ids in a kept set (newest first), ${pick:PARAM:DIR} the files DIR/ID.json for the
comma-separated ids the app sent as PARAM, ${count:SET[+SET]} how many ids are kept.
Kept sets (sets.txt): a POST/GET to a "+" path adds the key's value, "-" removes it, "^" toggles.
A value that still holds %XX after decoding is decoded once more (the market encodes its
search keyword itself).
Tests: ApiServer.posted("/zz/feedback/add") (POSTs), ApiServer.sent("/user/reserve") (any
method: the market sends GETs), ApiServer.kept("followmode"), ApiServer.use(..), ApiServer.reset().

Envelopes: zz/* (app shell, dbm HttpRequest) {code:0 ok,msg,data}; market paths (u2market,
GET) {code:2 ok / -1 failure,message,data}; gc/getGeneralConfigs {code,msg,data:{id:{version,
config}}}; api/package (updatelib) {code:1,message,data}; u2/meterial/get (ads) {code,message,
data:{ad:[..]}}.

Screen -> file (zz = baserent.ApiUrls; market = u2market UrlConfig)
  Splash advert          zz/advert/splash (no advert) | ~show (3 s picture)
  Main: update type      zz/app/update ({"type":"1"}) | ~forced ("3")
  Main: update package   api/package (version = the app's own: no update) | ~update (999)
  Main: popup advert     zz/advert/popup (is_show 0) | ~show
  Main: upload user info zz/user/upload_info: sent city_id of a served city (201..205) -> that
                         city, zz_city = its flags (nothing happens); other city ids -> located
                         Beijing 201 (app switches to it); city_id=901 or ~unserved -> located
                         拉萨 901 is_zz 0 (app opens the city picker with the hint of config 50)
  City picker            zz/city/{list,open_list,select_list} (@type=1 new-car cities, @type=2
                         used-car cities), zz/city/info (located 北京 | ~unserved 拉萨)
  Online config          gc/getGeneralConfigs: 49 Q&A url, 50 city_hint, 52 agreement, 54, 101,
                         109, 110 new-car filter, 111 used-car filter (sort 0-3, dp_range 0-1,1-2,
                         2-3,3-, mp_range 0-3000,3000-5000,5000-, car_mode 1 sedan 2 SUV)
  Home                   zz/home/common (3 banners, activity, price/quick chips, 6 hot brands,
                         articles 1-3); zz/home/personal (6 new models; @city_id=204: used cars)
  Article                zz/article/detail@id=1..3 (other id: code 16201)
  Find car, new          zz/findcar/list: page=1 (20 of 24) page=2 (4) page>2 empty; per sort=1..3
                         (both pages); page=1 with brand_id=1..6, brand_id+series_id, dp_range,
                         mp_range, structure_id, query=<brand name> (brand_id also x sort);
                         zz/findcar/count (num 24; @brand_id, @dp_range, ... the matching count)
  Find car, used         zz/findcar/u2_list, zz/findcar/u2_count: the same for used cars 80001-24
  Brand picker           zz/brand/list (letter -> brands with counts; @cartype=2 used-car counts),
                         zz/brand/series@brand_id=1..6 (maker -> series; @cartype=2 too)
  Search                 zz/search/hot (@type=2 used, @rand=1 random hint);
                         zz/search/suggest@page=1@type=1|2 (echoes the query; query=<brand> gives
                         the brand and its series)
  New-car detail         zz/car/detail@mode_id=3001..3024@type=1|2|3 (other: code 16001)
                         zz/favorite/status (isfollow 1 when in followmode), favorite/add|cancel,
                         zz/car/consult_call, zz/shop4s/detail@dealer_id=7001..7003@type=1
                         (+@series_id expands it; @type=2 models of a series; other: code 16210)
  Login                  zz/user/login_code: 13800138000, 13900139000 -> code 0; any other
                         mobile -> code 1001 "请输入正确的手机号"; zz/user/login: those mobiles
                         with sms_code 123456 -> token tk_<mobile>; else code 1002 "验证码错误..."
  Mine                   zz/user/center (counts from the kept sets; token tk_13900139000 hides
                         the finance row), zz/user/logout, zz/feedback/add
  Followed cars          zz/follow/mode_list@page=1 (kept set followmode, starts with 3002),
                         zz/follow/car_list@page=1 (followcar, starts with 80003), later pages
                         empty; zz/follow/mode_cancel, car_cancel remove
  Orders / reservations  zz/user/order_list@page=1 (2 orders); zz/user/reserve_list@page=1
                         (kept set reserve: starts with 3005; zz/reserve/submit with verify_code
                         123456 adds mode_id, other codes -> 1002); zz/reserve/car_info@mode_id;
                         zz/sms/send_code (the two test mobiles -> 0, else 1001);
                         zz/wish/submit (verify_code 123456 -> 0, else 1002)
  Used-car detail glue   zz/u2/tel_consult, appointment, follow (toggles followcar, answers
                         isfollow 1/-1), follow_state, purchase_process
  Used-car detail        car_detail_new/view@carid=80001..80024 (other: data null), samecar,
                         get_price_data, price_analysis, get_car_check_lists (by carid),
                         small_ads/bubble_car_detail, car_check_maintenance/get_price,
                         api/out_call, user/reserve (client_phone empty -> -1), car_detail/
                         bargain, telephone/get_crm_tele, tele_log, car_detail/
                         get_car_detail_icon_content, info/get_ids_detail and compare/old_car/
                         list_cmp (the cars of caridlist), inspector/info, inspector/carlist
                         (status 1: pages 1-2, status 2: page 1), user/sendcode (mobile empty
                         -> -1), b2c_enquiry/save (smscode empty -> status 2, else 3),
                         b2c_enquiry/get_enquiry_times@carid
  Market list            search/view (st=0 first 20, st=1 last 4, st=2 empty; @orderby=1..3;
                         @brandid=1..6), search/count, search/tip (@keyword=<brand>),
                         search/hot_keyword_search, search/hot_search, search/dealertip,
                         bible/qa/search_tips, user_center/sub_add, brand/view, brand/hot,
                         serie/view@brandid, city/viewall, c2b/city/viewall, car_search/search
  Ads SDK                u2/meterial/get: by the tag id inside AdRequest (splash NewcarAppead21d /
                         U2App29935e, banner NewcarApp74996a / U2AppBanner01, carousel
                         U2App8e6a43 (3 ads), feed NewcarAppZixun03); others: no ad;
                         u2/track/view|click record the tracking posts
  dbm used-car screens   dbm/u2/search/list (@offset=0|empty: first 20, @offset=20: last 4, other
                         offsets empty; @brandid=1..6@offset=0), search/guess_like, search/count,
                         search/tips, search/hot_keywords, city/list, brand/hot, brand/list,
                         brand/series@brandid, car/detail@carid (+same_mode, mortgage_price,
                         price by carid), car/consult_phone, call_phone, call_record,
                         call_phone_record, free_call, warrant_report_item (all code 2)
  dbm content app        dbm/newcar/home_header, guess_like, brands, hot_sell_month, dbm/live/*,
                         dbm/city/locate, dbm/user/share_pic, dbm/show/distinguish_tag,
                         dbm/praise/guide, dbm/upload/image (multipart; answers a picture
                         URL); the other dbm/* paths answer code 0 with an empty
                         {"list":[]} (their beans are not in the tree yet)
  dbm new cars (NEWCARS, written by server_newcars.py; see api-newcars.md)
                         dbm/newcar/search (pages of 10, @sort, @brand_id[@series_id],
                         @car_style, @price_range), filter_construct, filter_num, to_market,
                         reduce_price; dbm/brand/list, serie/list@brand_id; dbm/model/
                         page_header@model_id, dealers@brand_id@page=1, compare_check@model_ids,
                         config; dbm/dealer/promotion_info|list@mode_id; dbm/search/hot_words,
                         tips|category|keyword@keyword=<brand name>, result
  Logs (answer ignored)  apm.gif, apilog_monitor/report, apilog_monitor/time_report (code 2),
                         hitlog.gif, crash/upload, collect.gif, post_api.gif,
                         post_cache_collect.gif, client_log/log/add, zz/log/error, zz/push/register
'''

SETS = '''# NAME KEY  +/add  -/remove  ^/toggle  =first ids   (see README.txt)
followmode mode_id +/zz/favorite/add -/zz/favorite/cancel -/zz/follow/mode_cancel =3002
followcar car_id ^/zz/u2/follow -/zz/follow/car_cancel =80003
reserve mode_id +/zz/reserve/submit?verify_code=123456 =3005
'''


def main():
    keep = {'img', 'README.txt', 'sets.txt'}
    for name in os.listdir(ROOT):
        if name not in keep:
            p = os.path.join(ROOT, name)
            shutil.rmtree(p) if os.path.isdir(p) else os.remove(p)
    write_zz()
    write_misc()
    write_ads()
    write_u2()
    write_dbm()
    import glob, importlib
    here = os.path.dirname(os.path.abspath(__file__))
    parts = sorted(os.path.basename(p)[:-3] for p in glob.glob(os.path.join(here, 'server_part_*.py')))
    sets, readme = SETS, README
    for name in ['server_newcars', 'server_feeds', 'server_newcars2', 'server_fragments'] + parts:  # a part may add SETS and README lines
        mod = importlib.import_module(name)
        mod.write_all(globals()) if name in ('server_newcars', 'server_feeds') else mod.write_all()
        sets += getattr(mod, 'SETS', '')
        readme += getattr(mod, 'README', '')
    with open(os.path.join(ROOT, 'README.txt'), 'w', encoding='utf-8') as f:
        f.write(readme)
    with open(os.path.join(ROOT, 'sets.txt'), 'w', encoding='utf-8') as f:
        f.write(sets)


if __name__ == '__main__':
    main()
