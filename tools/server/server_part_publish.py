"""Answers of the stand-in server for the PUBLISH part (dbm/ui publishing screens): the
word-of-mouth form guide and publish, the picture-post publish, the model-year picker.
Called by server_make_data.py main() after the base data (its write/zz/img and world tables).
Picture uploads (/dbm/upload/image, multipart) keep the base answer."""

README = r'''
Publishing (PUBLISH part: dbm/ui CommunityAdd, FriendCircleAdd, CarModel, EvaluatePublish)
  Word-of-mouth guide    dbm/praise/guide: 4 purposes, 2 feelings (car_feel, 10 characters
                         each needed), 2 rated details (detail_description, 10 characters),
                         pic_info (1 picture needed), total_limit 40, no invite block
  Word-of-mouth publish  dbm/praise/publish (POST; kept: ApiServer.posted): data.show_id 9101;
                         ~dup: code 2051 "您已发表过该车型的口碑"; ~fail: code 1 "发布失败"
  Picture post publish   dbm/show/publish (POST request_id, data=JSON {content, pic:[..]}):
                         data.id 9201; ~dup: code 2051 "请勿重复发布"; ~fail: code 1 "发布失败"
  Model-year picker      dbm/model/list@series_id=101..602: [{year, modellist:[{modelid,
                         modelname}]}] of the series' new-car models by year; other: []
  Picture tags           dbm/show/distinguish_tag: suggested tag 宝马3系, positionId 3, the car
                         (101) and the last published cars (101 宝马3系 3001, 302 迈腾)
  Car recognition        dbm/recognize/car (POST pic = the uploaded picture's url): bbox in
                         fractions of the picture, chexi 101 宝马3系 / 201 奥迪A4L / 302 迈腾
                         (series names Base64); ~none: no car found; ~fail: code 1
  Evaluation config      dbm/praise/publish_config: new car (type 1, 5 items), using car (type 2,
                         4 items), second-hand car (type 3, 3 items); items 0 and 1 preset.
                         Evaluations and picture notes are then sent to dbm/show/publish (data
                         holds reputation_type and the items' pictures and texts)
'''


def write_all(w=None):
    if w is None:
        import server_make_data as m
        w = vars(m)
    write, zz, img = w['write'], w['zz'], w['img']
    SERIES, MODELS = w['SERIES'], w['MODELS']
    S = w['S']

    def item(i, title, must, length, hint, score=0):
        return {'id': str(i), 'title': title, 'is_must': must, 'length_max': length,
                'default_text': hint, 'num': 0, 'score': score, 'text': '', 'status': '1'}

    write('dbm/praise/guide', zz({
        'purpose_info': [{'id': str(i), 'text': t, 'pic': img('icon.png')}
                         for i, t in enumerate(['上下班代步', '周末出游', '家用接送', '商务接待'], 1)],
        'car_feel': [item(11, '外观感受', 10, 500, '说说外观给你的感受'),
                     item(12, '驾驶感受', 10, 500, '说说开起来的感觉')],
        'detail_description': [item(21, '最满意', 10, 500, '说说最满意的地方'),
                               item(22, '最不满意', 10, 500, '说说最不满意的地方')],
        'score': item(31, '综合评分', 1, 0, ''),
        'pic_info': dict(item(41, '上传图片', 0, 0, '至少上传1张图片'), num=1),
        'invite_code': None,
        'car_owner_info': None,
        'total_limit': 40,
        'tips_url': S + '/h5/praise/tips.html'}))
    write('dbm/praise/publish', zz({'show_id': '9101'}))
    write('dbm/praise/publish~dup', zz(None, 2051, '您已发表过该车型的口碑'))
    write('dbm/praise/publish~fail', zz(None, 1, '发布失败'))
    write('dbm/show/publish', zz({'id': '9201'}))
    write('dbm/show/publish~dup', zz(None, 2051, '请勿重复发布'))
    write('dbm/show/publish~fail', zz(None, 1, '发布失败'))

    def kind(name, typ, items):
        return {'name': name, 'reputation_type': typ, 'reputation_url': S + '/h5/praise/rules.html',
                'default_id': [0, 1], 'items': [{'name': n, 'description': d} for n, d in items]}
    write('dbm/praise/publish_config', zz({
        'reputation_url': S + '/h5/praise/rules.html',
        'reputation_guidance': {
            'new_car': kind('新车', '1', [('外观', '说说外观的感受'), ('内饰', '说说内饰做工'), ('动力', '加速和换挡感受'),
                                       ('油耗', '实际油耗多少'), ('空间', '前后排空间够不够')]),
            'using_car': kind('用车', '2', [('保养', '保养花费和体验'), ('故障', '遇到过什么问题'), ('油耗', '长期油耗多少'),
                                         ('舒适', '长途驾驶的感受')]),
            'secondhand_car': kind('二手车', '3', [('车况', '买到的车况如何'), ('价格', '价格是否划算'), ('手续', '过户手续顺不顺')])}}))

    import base64

    def recog_car(sid):
        serie = [x for x in SERIES if x[0] == sid][0]
        brand = w['BRAND'][serie[1]]
        return {'car_brand_id': serie[1], 'car_brand_name': brand[1], 'car_series_id': sid,
                'car_series_name': base64.b64encode(serie[2].encode('utf-8')).decode('ascii')}
    write('dbm/recognize/car', zz({'bbox': {'xmin': 0.15, 'ymin': 0.25, 'xmax': 0.85, 'ymax': 0.75},
                                   'chexi': [recog_car('101'), recog_car('201'), recog_car('302')]}))
    write('dbm/recognize/car~none', zz({'bbox': None, 'chexi': []}))
    write('dbm/recognize/car~fail', zz(None, 1, '识别服务繁忙'))

    # picture/cover recognition for the publishing screens: the suggested tag, the part shown and
    # the user's last published cars (the 3D video and picture notes prefill the car from them)
    last = [{'car_brand_id': '1', 'car_brand_name': '宝马', 'car_series_id': '101', 'car_series_name': '3系',
             'modelid': '3001'},
            {'car_brand_id': '3', 'car_brand_name': '大众', 'car_series_id': '302', 'car_series_name': '迈腾',
             'modelid': ''}]
    write('dbm/show/distinguish_tag', zz([{'suggestTag': '宝马3系', 'filterArgs': ['宝马', '3系'], 'positionId': '3',
                                           'userCarInfo': {'car': last[0], 'last5_publish': last}}]))

    write('dbm/model/list', zz([]))
    for s in SERIES:
        ms = [m for m in MODELS if m['series_id'] == s[0]]
        years = {}
        for m in ms:
            years.setdefault(m['mode_name'].split(' ')[1], []).append(m)
        write('dbm/model/list@series_id=' + s[0], zz([
            {'year': y, 'modellist': [{'modelid': m['mode_id'], 'modelname': m['mode_name']} for m in group]}
            for y, group in sorted(years.items(), reverse=True)]))
