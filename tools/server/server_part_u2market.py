"""Stand-in answers of the u2market part (market list, filters, search, vehicle detail, common
brand/city choice). Most of its paths are written by server_make_data.py itself (write_u2). Here:
the city lists of the market city screen (commonmodules ChooseCityActivity), where "isopen" marks a
city whose sub-cities are chosen in a dialog: only cities that have sub-cities carry it; and the
car suggestions of the search screen (search/tip*), where a "dealerid" marks a shop: car
suggestions carry none."""

README = """  u2market part (server_part_u2market.py): city/viewall, c2b/city/viewall, city/view = the open
                         cities; "isopen":"1" only on a city with sub-cities (the city screen then
                         opens its sub-city dialog), plain cities are picked at once
                         search/tip, search/tip@keyword=.., bible/qa/search_tips = suggestions without "dealerid"
                         (a suggestion with one is a shop: search/dealertip)
                         inspector/carlist@page=1@status=-1 = the refused cars (the inspector
                         page's second tab asks with status -1)
                         car_detail_new/view@carid=80024 = a car with the 48-picture set
                         (is_pic48 "1", pic48_title categories): its pictures open UsedCarGalleryActivity
                         car_detail_new/view@carid=80023 = accident_status "1" (quality section
                         with the test report rows)
                         car_detail_new/view@carid=80022 = a warranted car (quality type 5): its
                         warranty items open UxinWarrantReportItemActivity
                         zz/u2/follow_state = {"isfollow":"0"} for a car not followed (the detail
                         page then follows it after the login it asked for)
"""


def write_all(w=None):
    if w is None:
        import __main__
        w = vars(__main__)
    cityview = [{'cityid': c[0], 'cityname': c[1], 'ename': c[2], 'search_cityid': c[0],
                 'is_sell_car': c[5], 'provinceid': c[3], 'subcity': []} for c in w['CITIES'][:5]]
    for path in ('city/viewall', 'c2b/city/viewall', 'city/view'):
        w['write'](path, w['u2'](cityview))

    # the inspector page's refused cars: the page asks with status=-1
    import glob, json, os

    def written(path):
        """The answer already written at path (under data/, without .json), or None."""
        full = os.path.join(w['ROOT'], path + '.json')
        if os.path.exists(full):
            with open(full, encoding='utf-8') as f:
                return json.load(f)

    answer = written('inspector/carlist@page=1@status=2')
    if answer is not None:
        w['write']('inspector/carlist@page=1@status=-1', answer)
    # one car (80024) with the full picture set: its pictures open the categorised gallery
    answer = written('car_detail_new/view@carid=80024')
    if answer is not None:
        answer['data']['is_pic48'] = '1'
        answer['data']['pic48_title'] = {'1': '外观', '2': '内饰'}
        for i, pic in enumerate(answer['data'].get('pic_list') or []):
            pic['pic_type'] = '1' if i < 2 else '2'
        w['write']('car_detail_new/view@carid=80024', answer)
    # one car (80023) with the no-accident quality section (its test report rows open their hints)
    answer = written('car_detail_new/view@carid=80023')
    if answer is not None:
        answer['data']['accident_status'] = '1'
        w['write']('car_detail_new/view@carid=80023', answer)
    # one car (80022) with the warranty section (quality type 5, no accident): its items open
    answer = written('car_detail_new/view@carid=80022')
    if answer is not None:
        answer['data']['accident_status'] = '1'
        answer['data']['quality_auth'] = {'type': '5', 'title': '优信认证', 'desc': '查看保障',
                                          'content': '259项专业检测',
                                          'quality_program': ['7天可退', '1年保修', '无重大事故', '无泡水火烧'],
                                          'yxrz_text2': '优信认证车辆享受以下保障', 'title_href': ''}
        w['write']('car_detail_new/view@carid=80022', answer)
    # follow state of a used car (only the market detail page asks): "1" followed, "0" not
    w['write']('zz/u2/follow_state', w['zz']({'isfollow': '0'}))
    for full in glob.glob(os.path.join(w['ROOT'], 'search', 'tip*.json')) + glob.glob(os.path.join(w['ROOT'], 'bible', 'qa', 'search_tips*.json')):
        with open(full, encoding='utf-8') as f:
            answer = json.load(f)
        for tip in answer.get('data') or []:
            if not tip.get('dealerid'):
                tip.pop('dealerid', None)
        rel = os.path.relpath(full, w['ROOT'])[:-len('.json')]
        w['write'](rel, answer)
